/*
 * A neutral MobEffect with -1 for colour and no overrides; registered as stopped.
 */
package net.mcreator.betterdungeons.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class StoppedMobEffect extends MobEffect {
	public StoppedMobEffect() {
		super(MobEffectCategory.NEUTRAL, -1);
	}
}
