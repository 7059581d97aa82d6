/*
 * Entity a grunt throws from an off-hand attack_flask; it is a bare AbstractArrow subclass, so
 * this class adds no on-hit behavior.
 */
package net.mcreator.betterdungeons.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ThrowedAttackFlaskEntity extends AbstractArrow {
	public ThrowedAttackFlaskEntity(EntityType<? extends ThrowedAttackFlaskEntity> type, Level world) {
		super(type, world);
	}

	/**
	 * Hands back the static ItemStack.f_41583_, the same value for every instance.
	 */
	@Override
	protected ItemStack m_7941_() {
		return ItemStack.f_41583_;
	}
}
