package net.mcreator.betterdungeons.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.level.Level;

public class ThrowedSlownessFlaskEntity extends AbstractArrow {
	public ThrowedSlownessFlaskEntity(EntityType<? extends ThrowedSlownessFlaskEntity> type, Level world) {
		super(type, world);
	}
}
