package net.mcreator.betterdungeons.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.level.Level;

public class ToxicMagicProjectileEntity extends AbstractArrow {
	public ToxicMagicProjectileEntity(EntityType<? extends ToxicMagicProjectileEntity> type, Level world) {
		super(type, world);
	}
}
