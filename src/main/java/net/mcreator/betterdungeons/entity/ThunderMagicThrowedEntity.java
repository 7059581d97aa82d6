package net.mcreator.betterdungeons.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.level.Level;

public class ThunderMagicThrowedEntity extends AbstractArrow {
	public ThunderMagicThrowedEntity(EntityType<? extends ThunderMagicThrowedEntity> type, Level world) {
		super(type, world);
	}
}
