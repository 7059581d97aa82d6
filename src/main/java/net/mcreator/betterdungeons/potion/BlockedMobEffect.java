/*
 * A neutral MobEffect, passed -1 for colour, with nothing added beyond MobEffect itself.
 */
package net.mcreator.betterdungeons.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class BlockedMobEffect extends MobEffect {
	public BlockedMobEffect() {
		super(MobEffectCategory.NEUTRAL, -1);
	}
}
