/*
 * Projectile for the flame staff: everything but construction and m_7941_ is inherited from
 * AbstractArrow.
 */
package net.mcreator.betterdungeons.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class FlameMagicProjectileEntity extends AbstractArrow {
	/**
	 * This (type, level) signature is what lets the registry use FlameMagicProjectileEntity::new
	 * as the factory.
	 */
	public FlameMagicProjectileEntity(EntityType<? extends FlameMagicProjectileEntity> type, Level world) {
		super(type, world);
	}

	@Override
	protected ItemStack m_7941_() {
		return ItemStack.f_41583_;
	}
}
