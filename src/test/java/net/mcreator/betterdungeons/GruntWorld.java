/*
 * Builds one test scene per call: it loads the mod, spawns the named grunt at the origin and a
 * player at z equal to the given distance, then runs one tick. Tests chain hold and tick, which
 * both return this, and read results through animation, data, damageOf and spawned.
 */
package net.mcreator.betterdungeons;

import java.util.List;

import net.mcreator.betterdungeons.entity.DryadGruntEntity;
import net.mcreator.betterdungeons.entity.SkeletonGruntEntity;
import net.mcreator.betterdungeons.entity.ZombieGruntEntity;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.fml.javafmlmod.FMLModContainer;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * A server level with the mod loaded as Forge loads it, one grunt at the origin facing +z and a player in front of it, ticked once:
 * on that first tick the grunt's own target goal makes the player its target.
 */
final class GruntWorld {
	final ServerLevel level = new ServerLevel();
	final Mob grunt;
	final LivingEntity target;

	GruntWorld(String grunt, double distance) {
		try {
			// load declares ReflectiveOperationException; it is rethrown unchecked so that a world
			// can be built inside one expression.
			FMLModContainer.load(BetterDungeonsMod.class);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
		this.grunt = (Mob) spawn("better_dungeons:" + grunt, 0, 0);
		this.target = spawn("minecraft:player", 0, distance);
		tick(1);
	}

	LivingEntity spawn(String id, double x, double z) {
		// A type that is not living fails here with ClassCastException; each entity is positioned
		// before it is added to the level.
		LivingEntity entity = (LivingEntity) ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation(id)).m_20615_(level);
		entity.m_6034_(x, 0, z);
		level.m_7967_(entity);
		return entity;
	}

	GruntWorld hold(String mainHand, String offHand) {
		grunt.m_21008_(InteractionHand.MAIN_HAND, stack(mainHand));
		grunt.m_21008_(InteractionHand.OFF_HAND, stack(offHand));
		return this;
	}

	static ItemStack stack(String id) {
		// A null id gives ItemStack.f_41583_, so hold(id, null) clears that hand rather than
		// keeping what it held.
		return id == null ? ItemStack.f_41583_ : new ItemStack(item(id));
	}

	static Item item(String id) {
		return ForgeRegistries.ITEMS.getValue(new ResourceLocation(id));
	}

	GruntWorld tick(int ticks) {
		for (int i = 0; i < ticks; i++)
			level.m_8793_(() -> true);
		return this;
	}

	CompoundTag data() {
		return grunt.getPersistentData();
	}

	String animation() {
		// Any Mob other than the three grunt classes ends in a ClassCastException on the last
		// cast.
		return grunt instanceof ZombieGruntEntity zombie ? zombie.animationprocedure
				: grunt instanceof SkeletonGruntEntity skeleton ? skeleton.animationprocedure : ((DryadGruntEntity) grunt).animationprocedure;
	}

	float damageOf(LivingEntity victim) {
		// m_21233_ minus m_21223_; a victim whose two values match reads as 0.
		return victim.m_21233_() - victim.m_21223_();
	}

	<T extends Entity> List<T> spawned(Class<T> type) {
		// Only entities inside the box from -100 to 100 on each axis are returned.
		return level.m_6443_(type, new AABB(-100, -100, -100, 100, 100, 100), entity -> true);
	}

	static EntityType<?> type(String id) {
		return ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation(id));
	}
}
