/*
 * Declares the mod's sixteen entity types in one DeferredRegister: three grunt mobs built on
 * Monster and thirteen projectiles built on AbstractArrow. Each constant goes through register,
 * which defers building the type until Forge fills the entity registry, and registerAttributes
 * later attaches attribute sets to the three grunt types when EntityAttributeCreationEvent fires.
 * The string ids here are the ones the tests look up with the better_dungeons namespace, so
 * renaming one breaks those lookups.
 */
package net.mcreator.betterdungeons.init;

import net.mcreator.betterdungeons.BetterDungeonsMod;
import net.mcreator.betterdungeons.entity.BDTridentEntity;
import net.mcreator.betterdungeons.entity.BulletEntityEntity;
import net.mcreator.betterdungeons.entity.DryadGruntEntity;
import net.mcreator.betterdungeons.entity.FlameMagicProjectileEntity;
import net.mcreator.betterdungeons.entity.SkeletonGruntEntity;
import net.mcreator.betterdungeons.entity.ThrowedAttackFlaskEntity;
import net.mcreator.betterdungeons.entity.ThrowedGranadeEntity;
import net.mcreator.betterdungeons.entity.ThrowedPoisonFlaskEntity;
import net.mcreator.betterdungeons.entity.ThrowedSlownessFlaskEntity;
import net.mcreator.betterdungeons.entity.ThrowedWeaknessFlaskEntity;
import net.mcreator.betterdungeons.entity.ThrowedWindChargeEntity;
import net.mcreator.betterdungeons.entity.ThrowedWitherFlaskEntity;
import net.mcreator.betterdungeons.entity.ThunderMagicThrowedEntity;
import net.mcreator.betterdungeons.entity.ToxicMagicProjectileEntity;
import net.mcreator.betterdungeons.entity.VampiricMagicProjectileEntity;
import net.mcreator.betterdungeons.entity.ZombieGruntEntity;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class BetterDungeonsModEntities {
	/**
	 * Keyed to MODID, so every id below lands in that namespace; BetterDungeonsMod attaches it to
	 * the mod event bus, and no RegistryObject below can be resolved before that registration has
	 * run.
	 */
	public static final DeferredRegister<EntityType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, BetterDungeonsMod.MODID);
	/**
	 * Each grunt type passes its own constructor reference as factory, with MobCategory.f_21642_
	 * and the pair (0.6f, 1.95f), which SKELETON_GRUNT and DRYAD_GRUNT repeat exactly.
	 */
	public static final RegistryObject<EntityType<ZombieGruntEntity>> ZOMBIE_GRUNT = register("zombie_grunt",
			EntityType.Builder.<ZombieGruntEntity>m_20704_(ZombieGruntEntity::new, MobCategory.f_21642_).m_20699_(0.6f, 1.95f));
	public static final RegistryObject<EntityType<SkeletonGruntEntity>> SKELETON_GRUNT = register("skeleton_grunt",
			EntityType.Builder.<SkeletonGruntEntity>m_20704_(SkeletonGruntEntity::new, MobCategory.f_21642_).m_20699_(0.6f, 1.95f));
	public static final RegistryObject<EntityType<DryadGruntEntity>> DRYAD_GRUNT = register("dryad_grunt",
			EntityType.Builder.<DryadGruntEntity>m_20704_(DryadGruntEntity::new, MobCategory.f_21642_).m_20699_(0.6f, 1.95f));
	/**
	 * All thirteen projectile types share MobCategory.f_21646_ and the pair (0.5f, 0.5f); the
	 * tests tell them apart only by type, e.g. a pistol shot must spawn bullet_entity.
	 */
	public static final RegistryObject<EntityType<BulletEntityEntity>> BULLET_ENTITY = register("bullet_entity",
			EntityType.Builder.<BulletEntityEntity>m_20704_(BulletEntityEntity::new, MobCategory.f_21646_).m_20699_(0.5f, 0.5f));
	/**
	 * Spawned when a grunt throws a held minecraft:trident, per tridentIsThrownWithItsAnimation.
	 */
	public static final RegistryObject<EntityType<BDTridentEntity>> BD_TRIDENT = register("bd_trident",
			EntityType.Builder.<BDTridentEntity>m_20704_(BDTridentEntity::new, MobCategory.f_21646_).m_20699_(0.5f, 0.5f));
	public static final RegistryObject<EntityType<FlameMagicProjectileEntity>> FLAME_MAGIC_PROJECTILE = register("flame_magic_projectile",
			EntityType.Builder.<FlameMagicProjectileEntity>m_20704_(FlameMagicProjectileEntity::new, MobCategory.f_21646_).m_20699_(0.5f, 0.5f));
	/**
	 * The six throwed_ flask and granade ids pair by name with the off-hand items in
	 * BetterDungeonsModItems, as the throw test's map spells out.
	 */
	public static final RegistryObject<EntityType<ThrowedAttackFlaskEntity>> THROWED_ATTACK_FLASK = register("throwed_attack_flask",
			EntityType.Builder.<ThrowedAttackFlaskEntity>m_20704_(ThrowedAttackFlaskEntity::new, MobCategory.f_21646_).m_20699_(0.5f, 0.5f));
	public static final RegistryObject<EntityType<ThrowedGranadeEntity>> THROWED_GRANADE = register("throwed_granade",
			EntityType.Builder.<ThrowedGranadeEntity>m_20704_(ThrowedGranadeEntity::new, MobCategory.f_21646_).m_20699_(0.5f, 0.5f));
	public static final RegistryObject<EntityType<ThrowedPoisonFlaskEntity>> THROWED_POISON_FLASK = register("throwed_poison_flask",
			EntityType.Builder.<ThrowedPoisonFlaskEntity>m_20704_(ThrowedPoisonFlaskEntity::new, MobCategory.f_21646_).m_20699_(0.5f, 0.5f));
	public static final RegistryObject<EntityType<ThrowedSlownessFlaskEntity>> THROWED_SLOWNESS_FLASK = register("throwed_slowness_flask",
			EntityType.Builder.<ThrowedSlownessFlaskEntity>m_20704_(ThrowedSlownessFlaskEntity::new, MobCategory.f_21646_).m_20699_(0.5f, 0.5f));
	public static final RegistryObject<EntityType<ThrowedWeaknessFlaskEntity>> THROWED_WEAKNESS_FLASK = register("throwed_weakness_flask",
			EntityType.Builder.<ThrowedWeaknessFlaskEntity>m_20704_(ThrowedWeaknessFlaskEntity::new, MobCategory.f_21646_).m_20699_(0.5f, 0.5f));
	/**
	 * Fired from the wind_staff in the staff test, alongside the four magic projectiles.
	 */
	public static final RegistryObject<EntityType<ThrowedWindChargeEntity>> THROWED_WIND_CHARGE = register("throwed_wind_charge",
			EntityType.Builder.<ThrowedWindChargeEntity>m_20704_(ThrowedWindChargeEntity::new, MobCategory.f_21646_).m_20699_(0.5f, 0.5f));
	public static final RegistryObject<EntityType<ThrowedWitherFlaskEntity>> THROWED_WITHER_FLASK = register("throwed_wither_flask",
			EntityType.Builder.<ThrowedWitherFlaskEntity>m_20704_(ThrowedWitherFlaskEntity::new, MobCategory.f_21646_).m_20699_(0.5f, 0.5f));
	/**
	 * The projectile the thunder_staff fires in the staff test.
	 */
	public static final RegistryObject<EntityType<ThunderMagicThrowedEntity>> THUNDER_MAGIC_THROWED = register("thunder_magic_throwed",
			EntityType.Builder.<ThunderMagicThrowedEntity>m_20704_(ThunderMagicThrowedEntity::new, MobCategory.f_21646_).m_20699_(0.5f, 0.5f));
	public static final RegistryObject<EntityType<ToxicMagicProjectileEntity>> TOXIC_MAGIC_PROJECTILE = register("toxic_magic_projectile",
			EntityType.Builder.<ToxicMagicProjectileEntity>m_20704_(ToxicMagicProjectileEntity::new, MobCategory.f_21646_).m_20699_(0.5f, 0.5f));
	public static final RegistryObject<EntityType<VampiricMagicProjectileEntity>> VAMPIRIC_MAGIC_PROJECTILE = register("vampiric_magic_projectile",
			EntityType.Builder.<VampiricMagicProjectileEntity>m_20704_(VampiricMagicProjectileEntity::new, MobCategory.f_21646_).m_20699_(0.5f, 0.5f));

	/**
	 * Gives the registry a supplier that calls m_20712_ with the same registry name only when the
	 * supplier runs, so each builder is made at class load but the type itself is built during
	 * registration. Each name must be unique within REGISTRY.
	 */
	private static <T extends Entity> RegistryObject<EntityType<T>> register(String registryname, EntityType.Builder<T> entityTypeBuilder) {
		return REGISTRY.register(registryname, () -> (EntityType<T>) entityTypeBuilder.m_20712_(registryname));
	}

	/**
	 * Handler for EntityAttributeCreationEvent: it calls get() on the three grunt RegistryObjects,
	 * so it depends on being invoked after the entity types are registered. Only these three types
	 * get an attribute set; any new Monster-based type must be added here as well.
	 */
	public static void registerAttributes(EntityAttributeCreationEvent event) {
		// Each builder from the grunt's createAttributes is passed through m_22265_ before being
		// stored against its type.
		event.put(ZOMBIE_GRUNT.get(), ZombieGruntEntity.createAttributes().m_22265_());
		event.put(SKELETON_GRUNT.get(), SkeletonGruntEntity.createAttributes().m_22265_());
		event.put(DRYAD_GRUNT.get(), DryadGruntEntity.createAttributes().m_22265_());
	}
}
