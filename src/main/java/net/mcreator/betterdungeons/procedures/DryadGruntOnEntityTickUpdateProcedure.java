/*
 * Drives one mob's combat, one step per call, and keeps all of its state in the entity's
 * persistent data: a counter key for each action, plus ATKstart, DLY, actCount, healCount and
 * potionUsable. Each call first advances the counters of running actions. Then, only when
 * world.m_5776_() is false, it may start one new action and it steps every running action. The new
 * action is chosen from the held items, the distance to the m_5448_ result and those timers. A
 * step fires its hit, sound or projectile on fixed counter values and, at its last value, clears
 * its counter and ATKstart so a new choice can follow.
 */
package net.mcreator.betterdungeons.procedures;

import java.util.Comparator;
import java.util.List;

import net.mcreator.betterdungeons.entity.BDTridentEntity;
import net.mcreator.betterdungeons.entity.BulletEntityEntity;
import net.mcreator.betterdungeons.entity.DryadGruntEntity;
import net.mcreator.betterdungeons.entity.FlameMagicProjectileEntity;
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
import net.mcreator.betterdungeons.init.BetterDungeonsModEntities;
import net.mcreator.betterdungeons.init.BetterDungeonsModItems;
import net.mcreator.betterdungeons.init.BetterDungeonsModMobEffects;
import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Ravager;
import net.minecraft.world.entity.monster.Vex;
import net.minecraft.world.entity.monster.ZombifiedPiglin;
import net.minecraft.world.entity.monster.piglin.Piglin;
import net.minecraft.world.entity.monster.piglin.PiglinBrute;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Has no fields, so everything that must last from one call to the next is stored in the entity's
 * persistent data under string keys. The step that writes a key and the step that reads it are
 * linked only by that shared key name.
 */
public class DryadGruntOnEntityTickUpdateProcedure {
	/**
	 * Only x and z arrive as coordinates. They set the horizontal center of the heal area and the
	 * point the greatsword pushes targets away from; every other position is read from the entity
	 * itself. A null entity returns at once, and world is used without a null check.
	 */
	public static void execute(LevelAccessor world, double x, double z, Entity entity) {
		if (entity == null)
			return;
		// theta, vecX, vecZ, cosYaw and sinYaw are scratch values for placing melee hits. Each hit
		// frame recomputes them from the current angle before using them, so nothing carries over
		// from one action to another within a call.
		double vecX = 0;
		double cosYaw = 0;
		double vecZ = 0;
		double sinYaw = 0;
		double theta = 0;
		// distanceTo stays 0 and target stays null unless the m_5448_ check below succeeds. Every
		// later block that reads them first rechecks m_5448_, which means that check has already
		// filled them in this call.
		double distanceTo = 0;
		Entity target = null;
		// The tag is rewritten on every call before anything reads it. The same-team heal test and
		// the melee team filters therefore see teamDryad for this entity, even if something else
		// changed the tag between calls.
		entity.getPersistentData().m_128359_("betterDungeonsTeam", "teamDryad");
		// When entity.m_6084_() is false, nothing below runs: counters, DLY and the flags keep
		// their last stored values.
		if (entity.m_6084_()) {
			// Advance the tick counter of every running action
			if (entity.getPersistentData().m_128459_("attack") > 0) {
				// Each action key doubles as a frame counter: a start branch writes 1, and every
				// later call adds 1 while the key is above 0. This block runs before the start
				// branches, so a key set to 1 is stepped at 1 on that same call and reads 11 ten
				// calls later. Keys at 0 or below are left alone, which is why every action ends
				// by writing 0.
				entity.getPersistentData().m_128347_("attack", (entity.getPersistentData().m_128459_("attack") + 1));
			}
			if (entity.getPersistentData().m_128459_("sword") > 0) {
				entity.getPersistentData().m_128347_("sword", (entity.getPersistentData().m_128459_("sword") + 1));
			}
			if (entity.getPersistentData().m_128459_("berserk") > 0) {
				entity.getPersistentData().m_128347_("berserk", (entity.getPersistentData().m_128459_("berserk") + 1));
			}
			if (entity.getPersistentData().m_128459_("shield") > 0) {
				// shield is advanced like the rest, but no branch in this method writes 1 to it.
				// Its step block below runs only once the key is already positive.
				entity.getPersistentData().m_128347_("shield", (entity.getPersistentData().m_128459_("shield") + 1));
			}
			if (entity.getPersistentData().m_128459_("greatsword") > 0) {
				entity.getPersistentData().m_128347_("greatsword", (entity.getPersistentData().m_128459_("greatsword") + 1));
			}
			if (entity.getPersistentData().m_128459_("dagger") > 0) {
				entity.getPersistentData().m_128347_("dagger", (entity.getPersistentData().m_128459_("dagger") + 1));
			}
			if (entity.getPersistentData().m_128459_("spear") > 0) {
				entity.getPersistentData().m_128347_("spear", (entity.getPersistentData().m_128459_("spear") + 1));
			}
			if (entity.getPersistentData().m_128459_("bow") > 0) {
				entity.getPersistentData().m_128347_("bow", (entity.getPersistentData().m_128459_("bow") + 1));
			}
			if (entity.getPersistentData().m_128459_("crossbow") > 0) {
				entity.getPersistentData().m_128347_("crossbow", (entity.getPersistentData().m_128459_("crossbow") + 1));
			}
			if (entity.getPersistentData().m_128459_("pistol") > 0) {
				// pistol, rifle and trident each fire on one exact value (14, 19 and 13). Because
				// those shots test for equality, the counter must pass through that value one step
				// at a time or the action ends without shooting.
				entity.getPersistentData().m_128347_("pistol", (entity.getPersistentData().m_128459_("pistol") + 1));
			}
			if (entity.getPersistentData().m_128459_("rifle") > 0) {
				entity.getPersistentData().m_128347_("rifle", (entity.getPersistentData().m_128459_("rifle") + 1));
			}
			if (entity.getPersistentData().m_128459_("trident") > 0) {
				entity.getPersistentData().m_128347_("trident", (entity.getPersistentData().m_128459_("trident") + 1));
			}
			if (entity.getPersistentData().m_128459_("throw") > 0) {
				entity.getPersistentData().m_128347_("throw", (entity.getPersistentData().m_128459_("throw") + 1));
			}
			if (entity.getPersistentData().m_128459_("magic") > 0) {
				entity.getPersistentData().m_128347_("magic", (entity.getPersistentData().m_128459_("magic") + 1));
			}
			if (entity.getPersistentData().m_128459_("heal") > 0) {
				// heal and potion use the same frame arithmetic. The potion acts when its key
				// reads 11 and the heal lands at 31, which is ten and thirty calls after their
				// starts.
				entity.getPersistentData().m_128347_("heal", (entity.getPersistentData().m_128459_("heal") + 1));
			}
			if (entity.getPersistentData().m_128459_("potion") > 0) {
				entity.getPersistentData().m_128347_("potion", (entity.getPersistentData().m_128459_("potion") + 1));
			}
			// Starting, stepping and ending actions all happen inside this test, while the
			// increments above do not check it. As a result, ATKstart is never set by this method
			// when world.m_5776_() is true.
			if (!world.m_5776_()) {
				// Drink a potion once when health drops below a fifth
				if ((entity.getPersistentData().m_128471_("ATKstart") == false) && (entity.getPersistentData().m_128471_("potionUsable") == false)
						&& ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21223_() : -1) > 0)
						&& ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21223_() : -1)
								< ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21233_() : -1) / 5))) {
					// Besides the low m_21223_ test, the branch needs ATKstart false, so it waits
					// for any running action to finish, and potionUsable false. Worked example:
					// with m_21233_ at 20, it starts once m_21223_ is above 0 and below 4. A
					// non-LivingEntity reads -1 for both values and fails the > 0 test.
					if (entity instanceof DryadGruntEntity) {
						((DryadGruntEntity) entity).setAnimation("potion");
					}
					// Setting ATKstart now makes the start logic in the target branch below skip
					// this call, so no new attack or heal can start alongside the potion.
					entity.getPersistentData().m_128379_("ATKstart", true);
					entity.getPersistentData().m_128347_("potion", 1);
					// potionUsable is set true here and again at the end of a heal, and this
					// method never sets it back to false. Once either has happened, the low-health
					// branch stays closed.
					entity.getPersistentData().m_128379_("potionUsable", true);
				}
				// All start logic, aiming and movement, and the DLY, healCount and actCount
				// updates, need a non-null m_5448_ result. Without one, nothing starts and those
				// timers freeze. Only actions already running keep stepping, in the block further
				// down.
				if ((entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null) != null) {
					// shieldCount is only read in this method. While it exceeds 2, BLOCKED is
					// reapplied on each call that has a target, with a duration of 1 and amplifier
					// 0, so it lapses soon after the count drops or the target goes away.
					if (entity.getPersistentData().m_128459_("shieldCount") > 2) {
						if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
							_entity.m_7292_(new MobEffectInstance(BetterDungeonsModMobEffects.BLOCKED.get(), 1, 0, false, false));
					}
					target = (entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null);
					// distanceTo is measured once here, and every threshold below compares against
					// it: 0.5 and 9 for moving, 20 for ranged starts, and 2, 2.5, 3 and 4 for
					// melee starts.
					distanceTo = entity.m_20270_(target);
					// Start logic runs only between actions. While ATKstart is true, the entity
					// does not re-aim here, move, count DLY down, or raise healCount and actCount;
					// the step blocks further down take over instead.
					if (entity.getPersistentData().m_128471_("ATKstart") == false) {
						if (((entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null) instanceof LivingEntity)
								&& ((entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null).m_6084_())) {
							{
								Entity _target = (entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null);
								// Aims with the EYES anchor at the target's coordinates, raised by
								// 0.725 of its m_20206_. Melee starts copy the resulting m_146908_
								// into look, so the aim on the start call decides the direction
								// the whole swing is locked to.
								entity.m_7618_(EntityAnchorArgument.Anchor.EYES,
										new Vec3(_target.m_20185_(), _target.m_20186_() + _target.m_20206_() * 0.725, _target.m_20189_()));
							}
						}
						if (entity.getPersistentData().m_128459_("DLY") > 0) {
							// DLY falls by one on each idle call with a target and is not
							// decremented below 0 here. Melee starts need it at 0 or less, so DLY
							// 10 written at the end of a swing holds the next swing back for 10
							// such calls. Ranged starts ignore it.
							entity.getPersistentData().m_128347_("DLY", (entity.getPersistentData().m_128459_("DLY") - 1));
						}
						// healCount rises on every idle call that has a target, whatever the
						// entity holds. It is cleared when a heal starts and when a shield or
						// potion action ends, so a drink restarts the 60-call wait for the next
						// heal.
						entity.getPersistentData().m_128347_("healCount", (entity.getPersistentData().m_128459_("healCount") + 1));
						// Cast the healing spell when the nearest other living entity belongs to the same team
						if (entity.getPersistentData().m_128461_("betterDungeonsTeam")
								.equals(((world.m_6443_(LivingEntity.class, AABB.m_165882_(new Vec3((entity.m_20185_()), (entity.m_20186_()), (entity.m_20189_())), 10, 10, 10), e -> e != entity)).stream()
										.sorted(new Object() {
											// Helper on an anonymous object that returns a
											// comparator on m_20275_ to a fixed point. The same
											// helper shape is repeated for every area search
											// below, and it only orders the results.
											Comparator<Entity> compareDistOf(double _x, double _y, double _z) {
												return Comparator.comparingDouble((Entity _entcnd) -> _entcnd.m_20275_(_x, _y, _z));
											}
										}.compareDistOf(entity.m_20185_(), entity.m_20186_(), entity.m_20189_())).findFirst().map(_entcnd -> _entcnd.getPersistentData().m_128461_("betterDungeonsTeam")).orElse("")))) {
							// A heal needs three things: the nearest other LivingEntity in the
							// m_165882_ box of 10 around the entity carries the same tag,
							// healCount is at least 60, and the m_21205_ item is HEALING_STAFF.
							// When the box holds no one, the orElse fallback is compared instead
							// and cannot equal teamDryad. Worked example: with an ally nearest and
							// the staff held, the cast starts on the 60th idle call after the last
							// reset.
							if ((entity.getPersistentData().m_128459_("healCount") >= 60) && ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)
									.m_41720_() == BetterDungeonsModItems.HEALING_STAFF.get())) {
								if (world instanceof Level _level) {
									if (!_level.m_5776_()) {
										// Two sounds play together on the cast's first call, the
										// evoker prepare_attack sound and the mod's dryad_cast
										// sound.
										_level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()),
												ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.evoker.prepare_attack")), SoundSource.HOSTILE, 2, 1);
									} else {
										_level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
												ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.evoker.prepare_attack")), SoundSource.HOSTILE, 2, 1, false);
									}
								}
								if (world instanceof Level _level) {
									if (!_level.m_5776_()) {
										_level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()),
												ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("better_dungeons:dryad_cast")), SoundSource.HOSTILE, 2, 1);
									} else {
										_level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
												ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("better_dungeons:dryad_cast")), SoundSource.HOSTILE, 2, 1, false);
									}
								}
								// Resetting healCount means the next heal again needs 60 idle
								// calls. This heal lands 30 calls after heal is set to 1 below,
								// when its key reaches 31.
								entity.getPersistentData().m_128347_("healCount", 0);
								if (entity instanceof DryadGruntEntity) {
									((DryadGruntEntity) entity).setAnimation("spell");
								}
								// ATKstart is set before the ranged and melee checks further down,
								// and both of those test !ATKstart, so a heal start blocks any
								// other start on the same call.
								entity.getPersistentData().m_128379_("ATKstart", true);
								entity.getPersistentData().m_128347_("heal", 1);
							}
						}
						// Movement is re-issued on every idle call through m_21573_().m_26519_,
						// using the target's current coordinates and 1. A holder of any of the
						// five ranged tags only moves while farther than 9; any other loadout
						// keeps moving until it is within 0.5.
						if (((entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null) instanceof LivingEntity) && ((entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null).m_6084_())) {
							if (((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)
									.m_204117_(ItemTags.create(new ResourceLocation("better_dungeons:pistol")))
									|| (entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_204117_(ItemTags.create(new ResourceLocation("better_dungeons:magic")))) || (entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)
											.m_204117_(ItemTags.create(new ResourceLocation("better_dungeons:crossbowprop")))
									|| (entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_204117_(ItemTags.create(new ResourceLocation("better_dungeons:bowprop")))
									|| (entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_204117_(ItemTags.create(new ResourceLocation("better_dungeons:rifle")))) {
								// Worked example: a bow holder at distanceTo 12 moves, while at 8
								// it stands still and waits for actCount to allow a shot.
								if ((distanceTo > 9) && (entity instanceof Mob _entity)) {
									_entity.m_21573_().m_26519_((entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null).m_20185_(), (entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null).m_20186_(),
											(entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null).m_20189_(), 1);
								}
							} else {
								if ((distanceTo > 0.5) && (entity instanceof Mob _entity)) {
									_entity.m_21573_().m_26519_((entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null).m_20185_(), (entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null).m_20186_(),
											(entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null).m_20189_(), 1);
								}
							}
						}
						// actCount only rises while a ranged-style loadout is held: a ranged tag
						// or Items.f_42713_ in m_21205_, or a throwable tag in m_21206_. A pure
						// melee loadout leaves it untouched. It also keeps rising out of range, so
						// a shot that was waiting can start as soon as the target comes within 20.
						if (((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_204117_(ItemTags.create(new ResourceLocation("better_dungeons:pistol")))
								|| (entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)
										.m_204117_(ItemTags.create(new ResourceLocation("better_dungeons:magic")))
								|| (entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)
										.m_204117_(ItemTags.create(new ResourceLocation("better_dungeons:crossbowprop")))
								|| (entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)
										.m_204117_(ItemTags.create(new ResourceLocation("better_dungeons:bowprop")))
								|| (entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)
										.m_204117_(ItemTags.create(new ResourceLocation("better_dungeons:rifle")))
								|| (entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_)
										.m_204117_(ItemTags.create(new ResourceLocation("better_dungeons:throwable")))
								|| (entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() == Items.f_42713_)) {
							entity.getPersistentData().m_128347_("actCount", (entity.getPersistentData().m_128459_("actCount") + 1));
						}
						// Ranged actions are chosen only when distanceTo is under 20 and the heal
						// above did not start. Beyond 20 the count keeps rising and the choice waits.
						if (distanceTo < 20 && !entity.getPersistentData().m_128471_("ATKstart")) {
							// Two cases wait for actCount 40. Items.f_42713_ in m_21205_ with no
							// throwable m_21206_ starts the trident action. A throwable m_21206_
							// starts the throw action, unless the m_21205_ item is Items.f_42713_
							// and carries all five ranged tags. When either case holds but
							// actCount is below 40, nothing starts: the bow, crossbow, pistol,
							// rifle and magic checks sit in the else branch and are not tried. A
							// bow paired with a throwable m_21206_ therefore only ever throws
							// here.
							if ((((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() == Items.f_42713_)
									&& !(entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_).m_204117_(ItemTags.create(new ResourceLocation("better_dungeons:throwable"))))
									|| ((!(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_204117_(ItemTags.create(new ResourceLocation("better_dungeons:crossbowprop")))
											|| !(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_204117_(ItemTags.create(new ResourceLocation("better_dungeons:bowprop")))
											|| !(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_204117_(ItemTags.create(new ResourceLocation("better_dungeons:pistol")))
											|| !(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_204117_(ItemTags.create(new ResourceLocation("better_dungeons:rifle")))
											|| !(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_204117_(ItemTags.create(new ResourceLocation("better_dungeons:magic")))
											|| (entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() != Items.f_42713_)
											&& (entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_)
													.m_204117_(ItemTags.create(new ResourceLocation("better_dungeons:throwable"))))) {
								if (entity.getPersistentData().m_128459_("actCount") >= 40) {
									// The outer test is repeated term for term to tell the two
									// cases apart. The throwable test on m_21206_ makes them
									// exclude each other, so exactly one of the two branches runs
									// once actCount reaches 40.
									if (((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() == Items.f_42713_)
											&& !(entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_).m_204117_(ItemTags.create(new ResourceLocation("better_dungeons:throwable")))) {
										entity.getPersistentData().m_128379_("ATKstart", true);
										if (entity instanceof DryadGruntEntity) {
											((DryadGruntEntity) entity).setAnimation("trident");
										}
										// trident starts at 1 and its step block throws on 13. Its
										// end resets actCount to 0, so the next trident needs 40
										// more idle calls.
										entity.getPersistentData().m_128347_("trident", 1);
									} else if ((!(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)
											.m_204117_(ItemTags.create(new ResourceLocation("better_dungeons:crossbowprop")))
											|| !(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)
													.m_204117_(ItemTags.create(new ResourceLocation("better_dungeons:bowprop")))
											|| !(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)
													.m_204117_(ItemTags.create(new ResourceLocation("better_dungeons:pistol")))
											|| !(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)
													.m_204117_(ItemTags.create(new ResourceLocation("better_dungeons:rifle")))
											|| !(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_204117_(ItemTags.create(new ResourceLocation("better_dungeons:magic")))
											|| (entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() != Items.f_42713_)
											&& (entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_).m_204117_(ItemTags.create(new ResourceLocation("better_dungeons:throwable")))) {
										entity.getPersistentData().m_128379_("ATKstart", true);
										if (entity instanceof DryadGruntEntity) {
											((DryadGruntEntity) entity).setAnimation("throw");
										}
										// throw starts at 1, releases on 9 and ends at 16. Its end
										// resets actCount to 0 and writes DLY 10.
										entity.getPersistentData().m_128347_("throw", 1);
									}
								}
							} else if (entity.getPersistentData().m_128459_("actCount") >= 10) {
								if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)
										.m_204117_(ItemTags.create(new ResourceLocation("better_dungeons:bowprop")))) {
									entity.getPersistentData().m_128379_("ATKstart", true);
									if (entity instanceof DryadGruntEntity) {
										((DryadGruntEntity) entity).setAnimation("bow");
									}
									// Worked example: a bow ends by setting actCount to 0, so with
									// the target kept in range, the next bow start comes 10 idle
									// calls after the previous shot.
									entity.getPersistentData().m_128347_("bow", 1);
								} else if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)
										.m_204117_(ItemTags.create(new ResourceLocation("better_dungeons:crossbowprop")))) {
									entity.getPersistentData().m_128379_("ATKstart", true);
									if (entity instanceof DryadGruntEntity) {
										((DryadGruntEntity) entity).setAnimation("crossbow");
									}
									entity.getPersistentData().m_128347_("crossbow", 1);
								} else if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)
										.m_204117_(ItemTags.create(new ResourceLocation("better_dungeons:pistol")))) {
									entity.getPersistentData().m_128379_("ATKstart", true);
									if (entity instanceof DryadGruntEntity) {
										((DryadGruntEntity) entity).setAnimation("pistol");
									}
									entity.getPersistentData().m_128347_("pistol", 1);
								} else if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)
										.m_204117_(ItemTags.create(new ResourceLocation("better_dungeons:rifle")))) {
									// Below 20, the rifle leaves ATKstart false, so this test
									// repeats on each idle call while actCount keeps climbing. The
									// rifle's end writes -10, so the next rifle start needs 30
									// idle calls instead of 20.
									if (entity.getPersistentData().m_128459_("actCount") >= 20) {
										entity.getPersistentData().m_128379_("ATKstart", true);
										if (entity instanceof DryadGruntEntity) {
											((DryadGruntEntity) entity).setAnimation("rifle");
										}
										entity.getPersistentData().m_128347_("rifle", 1);
									}
								} else if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)
										.m_204117_(ItemTags.create(new ResourceLocation("better_dungeons:magic")))) {
									// magic also needs 20. Its step block only plays sounds until
									// the end frame, where the staff in m_21205_ picks the
									// projectile.
									if (entity.getPersistentData().m_128459_("actCount") >= 20) {
										entity.getPersistentData().m_128379_("ATKstart", true);
										if (entity instanceof DryadGruntEntity) {
											((DryadGruntEntity) entity).setAnimation("spell");
										}
										entity.getPersistentData().m_128347_("magic", 1);
									}
								}
							}
						}
						// Melee starts need an m_21205_ item with none of the five ranged tags,
						// DLY at 0 or less, and ATKstart still false after the heal and ranged
						// checks above. The m_21206_ item is not checked here, so a melee weapon
						// paired with a throwable off item both swings and, at actCount 40,
						// throws.
						if (((!(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)
								.m_204117_(ItemTags.create(new ResourceLocation("better_dungeons:pistol")))
								&& !(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)
										.m_204117_(ItemTags.create(new ResourceLocation("better_dungeons:magic")))) && !(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)
												.m_204117_(ItemTags.create(new ResourceLocation("better_dungeons:crossbowprop")))
								&& !(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_204117_(ItemTags.create(new ResourceLocation("better_dungeons:bowprop")))
								&& !(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_204117_(ItemTags.create(new ResourceLocation("better_dungeons:rifle"))))
								&& (entity.getPersistentData().m_128459_("DLY") <= 0) && !entity.getPersistentData().m_128471_("ATKstart")) {
							// The melee kind comes from tags, in order. Without a swords or axes
							// tag, a dagger starts within 2, a spear within 4, a greatsword within
							// 3, and anything else starts a plain attack within 2. With one of
							// those tags, the m_21206_ item decides: a sword swing within 2.5, or
							// berserk within 2.5 if that item also carries a swords or axes tag.
							// Out of range, nothing starts and the test repeats on the next idle
							// call.
							if (!(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_204117_(ItemTags.create(new ResourceLocation("minecraft:swords")))
									&& !(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_204117_(ItemTags.create(new ResourceLocation("minecraft:axes")))) {
								if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_204117_(ItemTags.create(new ResourceLocation("better_dungeons:dagger")))) {
									if (distanceTo < 2) {
										// look captures m_146908_ after this call's aim. Each step
										// writes it back, so the swing keeps the direction it had
										// at its start even if the target moves.
										entity.getPersistentData().m_128347_("look", (entity.m_146908_()));
										entity.getPersistentData().m_128379_("ATKstart", true);
										if (entity instanceof DryadGruntEntity) {
											((DryadGruntEntity) entity).setAnimation("dagger");
										}
										entity.getPersistentData().m_128347_("dagger", 1);
									}
								} else if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_204117_(ItemTags.create(new ResourceLocation("better_dungeons:spear")))) {
									// The spear starts from 4 away, and its farthest hit area sits
									// 2 ahead of the entity with an m_82400_ value of 1.5.
									if (distanceTo < 4) {
										entity.getPersistentData().m_128347_("look", (entity.m_146908_()));
										entity.getPersistentData().m_128379_("ATKstart", true);
										if (entity instanceof DryadGruntEntity) {
											((DryadGruntEntity) entity).setAnimation("spear");
										}
										entity.getPersistentData().m_128347_("spear", 1);
									}
								} else {
									if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_204117_(ItemTags.create(new ResourceLocation("better_dungeons:greatsword")))) {
										// The greatsword starts within 3 but hits only on frame
										// 23, 22 calls later, using the widest area of any melee
										// action (m_82400_ value 2.25, centered 0.6 ahead).
										if (distanceTo < 3) {
											entity.getPersistentData().m_128347_("look", (entity.m_146908_()));
											entity.getPersistentData().m_128379_("ATKstart", true);
											if (entity instanceof DryadGruntEntity) {
												((DryadGruntEntity) entity).setAnimation("greatsword");
											}
											entity.getPersistentData().m_128347_("greatsword", 1);
										}
									} else {
										// Fallback for any m_21205_ item with none of the ranged,
										// dagger, spear, greatsword, swords or axes tags. It
										// starts within 2.
										if (distanceTo < 2) {
											entity.getPersistentData().m_128347_("look", (entity.m_146908_()));
											entity.getPersistentData().m_128379_("ATKstart", true);
											if (entity instanceof DryadGruntEntity) {
												((DryadGruntEntity) entity).setAnimation("attack");
											}
											entity.getPersistentData().m_128347_("attack", 1);
										}
									}
								}
							} else {
								if (!(entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_).m_204117_(ItemTags.create(new ResourceLocation("minecraft:swords")))
										&& !(entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_).m_204117_(ItemTags.create(new ResourceLocation("minecraft:axes")))) {
									// A swords- or axes-tagged item with a plain m_21206_ item
									// gives a single sweep. Its 2.5 start distance is shared with
									// berserk.
									if (distanceTo < 2.5) {
										entity.getPersistentData().m_128347_("look", (entity.m_146908_()));
										entity.getPersistentData().m_128379_("ATKstart", true);
										if (entity instanceof DryadGruntEntity) {
											((DryadGruntEntity) entity).setAnimation("sword");
										}
										entity.getPersistentData().m_128347_("sword", 1);
									}
								} else {
									// When both hands carry swords or axes tags, berserk is
									// picked, and it hits on 11 and 16 instead of once.
									if (distanceTo < 2.5) {
										entity.getPersistentData().m_128347_("look", (entity.m_146908_()));
										entity.getPersistentData().m_128379_("ATKstart", true);
										if (entity instanceof DryadGruntEntity) {
											((DryadGruntEntity) entity).setAnimation("berserk");
										}
										entity.getPersistentData().m_128347_("berserk", 1);
									}
								}
							}
						}
					}
				}
				// The step blocks follow, each guarded by its own counter being above 0. They run
				// whether or not a target exists, so a started action runs to its end frame. The
				// projectile steps recheck the target and skip only the shot when it is gone.
				if (entity.getPersistentData().m_128471_("ATKstart") == true) {
					if (entity.getPersistentData().m_128459_("attack") > 0) {
						// STOPPED is renewed with a duration of 1 on each step call of every
						// action below, so renewal stops once the action's counter is cleared.
						if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
							_entity.m_7292_(new MobEffectInstance(BetterDungeonsModMobEffects.STOPPED.get(), 1, 0, false, false));
						{
							Entity _ent = entity;
							// Rotation lock: look is written back through m_146922_ and m_146926_
							// gets 0. The resulting m_146908_ is then copied into m_5618_,
							// m_5616_, f_19859_, f_20884_ and f_20886_, with f_19860_ taking
							// m_146909_. Writing all of them on each step keeps every one equal to
							// the stored look value for the whole swing.
							_ent.m_146922_((float) (entity.getPersistentData().m_128459_("look")));
							_ent.m_146926_(0);
							_ent.m_5618_(_ent.m_146908_());
							_ent.m_5616_(_ent.m_146908_());
							_ent.f_19859_ = _ent.m_146908_();
							_ent.f_19860_ = _ent.m_146909_();
							if (_ent instanceof LivingEntity _entity) {
								_entity.f_20884_ = _entity.m_146908_();
								_entity.f_20886_ = _entity.m_146908_();
							}
						}
						// The hit tests for exactly 11, ten calls after the start, so the counter
						// must pass through 11 one step at a time for the hit to happen.
						if (entity.getPersistentData().m_128459_("attack") == 11) {
							// theta converts m_146908_ from degrees to radians and adds a quarter
							// turn; vecX and vecZ are its cosine and sine. Worked example:
							// m_146908_ 0 gives theta π/2, vecX 0 and vecZ 1, placing the center
							// 0.4 along +z. m_146908_ 90 gives vecX -1 and vecZ 0, placing it 0.4
							// along -x.
							theta = (entity.m_146908_() * (Math.PI / 180));
							theta = theta + Math.PI / 2;
							cosYaw = Math.cos(entity.m_146908_() * (Math.PI / 180));
							sinYaw = Math.sin(entity.m_146908_() * (Math.PI / 180));
							vecX = Math.cos(theta);
							vecZ = Math.sin(theta);
							if (world instanceof Level _level) {
								if (!_level.m_5776_()) {
									_level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()),
											ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.player.attack.weak")), SoundSource.HOSTILE, 2, 1);
								} else {
									_level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
											ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.player.attack.weak")), SoundSource.HOSTILE, 2, 1, false);
								}
							}
							{
								// The search box is the zero-size box at _center run through
								// m_82400_ with 1, one block above the entity's m_20186_. Results
								// are sorted nearest to _center first, which only sets the order
								// in which the damage calls happen.
								final Vec3 _center = new Vec3((entity.m_20185_() + (0.4 * vecX) + cosYaw * 0), entity.m_20186_() + 1, (entity.m_20189_() + (0.4 * vecZ) + sinYaw * 0));
								List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(1), e -> true).stream().sorted(new Object() {
									Comparator<Entity> compareDistOf(double _x, double _y, double _z) {
										return Comparator.comparingDouble((Entity _entcnd) -> _entcnd.m_20275_(_x, _y, _z));
									}
								}.compareDistOf(_center.f_82479_, _center.f_82480_, _center.f_82481_)).toList();
								for (Entity entityiterator : _entfound) {
									// Only LivingEntity instances other than the attacker are
									// considered, so any other entity found in the box is passed
									// over.
									if ((entityiterator instanceof LivingEntity) && !(entity == entityiterator)) {
										// Damage is the attacker's Attributes.f_22281_ value when
										// it has that attribute, else 0, times 1, with a
										// DamageTypes.f_268566_ source credited to the attacker. A
										// target with an empty tag gets the same damage call in
										// every sub-branch. A tagged target is hit only when its
										// tag differs, so other teamDryad members are not damaged
										// by this swing.
										if (entity.getPersistentData().m_128461_("betterDungeonsTeam").isEmpty()) {
											entityiterator.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268566_), entity),
													(float) ((entity instanceof LivingEntity _livingEntity297 && _livingEntity297.m_21204_().m_22171_(Attributes.f_22281_))
															? _livingEntity297.m_21051_(Attributes.f_22281_).m_22135_()
															: 0) * 1);
										} else if (entityiterator.getPersistentData().m_128461_("betterDungeonsTeam").isEmpty()) {
											if (entity.getPersistentData().m_128461_("betterDungeonsTeam").equals("teamPiglin") && (!(entityiterator instanceof PiglinBrute) || !(entityiterator instanceof Piglin))) {
												entityiterator.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268566_), entity),
														(float) ((entity instanceof LivingEntity _livingEntity304 && _livingEntity304.m_21204_().m_22171_(Attributes.f_22281_))
																? _livingEntity304.m_21051_(Attributes.f_22281_).m_22135_()
																: 0) * 1);
											} else if (entity.getPersistentData().m_128461_("betterDungeonsTeam").equals("teamIllager")
													&& (!(entityiterator instanceof LivingEntity _livEnt && _livEnt.m_6336_() == MobType.f_21643_) || !(entityiterator instanceof Ravager)
															|| !(entityiterator instanceof Vex))) {
												entityiterator.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268566_), entity),
														(float) ((entity instanceof LivingEntity _livingEntity311 && _livingEntity311.m_21204_().m_22171_(Attributes.f_22281_))
																? _livingEntity311.m_21051_(Attributes.f_22281_).m_22135_()
																: 0) * 1);
											} else if (entity.getPersistentData().m_128461_("betterDungeonsTeam").equals("teamZPiglin") && !(entityiterator instanceof ZombifiedPiglin)) {
												entityiterator.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268566_), entity),
														(float) ((entity instanceof LivingEntity _livingEntity316 && _livingEntity316.m_21204_().m_22171_(Attributes.f_22281_))
																? _livingEntity316.m_21051_(Attributes.f_22281_).m_22135_()
																: 0) * 1);
											} else {
												entityiterator.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268566_), entity),
														(float) ((entity instanceof LivingEntity _livingEntity319 && _livingEntity319.m_21204_().m_22171_(Attributes.f_22281_))
																? _livingEntity319.m_21051_(Attributes.f_22281_).m_22135_()
																: 0) * 1);
											}
										} else {
											if (!entity.getPersistentData().m_128461_("betterDungeonsTeam").equals(entityiterator.getPersistentData().m_128461_("betterDungeonsTeam"))) {
												entityiterator.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268566_), entity),
														(float) ((entity instanceof LivingEntity _livingEntity324 && _livingEntity324.m_21204_().m_22171_(Attributes.f_22281_))
																? _livingEntity324.m_21051_(Attributes.f_22281_).m_22135_()
																: 0) * 1);
											}
										}
									}
								}
							}
						}
						if (entity.getPersistentData().m_128459_("attack") >= 16) {
							if (entity instanceof DryadGruntEntity) {
								((DryadGruntEntity) entity).setAnimation("empty");
							}
							entity.getPersistentData().m_128347_("attack", 0);
							entity.getPersistentData().m_128379_("ATKstart", false);
							// Worked example for the plain attack: started on one call, it hits 10
							// calls later and ends 15 calls later. With DLY 10, the next melee
							// start can come 10 idle calls after that, 25 calls after the first
							// start.
							entity.getPersistentData().m_128347_("DLY", 10);
						}
					}
					// The sword steps like the plain attack, hitting on 11 and ending at 16 with
					// DLY 10, but with the sweep sound and an m_82400_ value of 1.5 at the same
					// 0.4 offset.
					if (entity.getPersistentData().m_128459_("sword") > 0) {
						if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
							_entity.m_7292_(new MobEffectInstance(BetterDungeonsModMobEffects.STOPPED.get(), 1, 0, false, false));
						{
							Entity _ent = entity;
							_ent.m_146922_((float) (entity.getPersistentData().m_128459_("look")));
							_ent.m_146926_(0);
							_ent.m_5618_(_ent.m_146908_());
							_ent.m_5616_(_ent.m_146908_());
							_ent.f_19859_ = _ent.m_146908_();
							_ent.f_19860_ = _ent.m_146909_();
							if (_ent instanceof LivingEntity _entity) {
								_entity.f_20884_ = _entity.m_146908_();
								_entity.f_20886_ = _entity.m_146908_();
							}
						}
						if (entity.getPersistentData().m_128459_("sword") == 11) {
							theta = (entity.m_146908_() * (Math.PI / 180));
							theta = theta + Math.PI / 2;
							cosYaw = Math.cos(entity.m_146908_() * (Math.PI / 180));
							sinYaw = Math.sin(entity.m_146908_() * (Math.PI / 180));
							vecX = Math.cos(theta);
							vecZ = Math.sin(theta);
							if (world instanceof Level _level) {
								if (!_level.m_5776_()) {
									_level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()),
											ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.player.attack.sweep")), SoundSource.HOSTILE, 2, 1);
								} else {
									_level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
											ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.player.attack.sweep")), SoundSource.HOSTILE, 2, 1, false);
								}
							}
							{
								final Vec3 _center = new Vec3((entity.m_20185_() + (0.4 * vecX) + cosYaw * 0), entity.m_20186_() + 1, (entity.m_20189_() + (0.4 * vecZ) + sinYaw * 0));
								List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(1.5), e -> true).stream().sorted(new Object() {
									Comparator<Entity> compareDistOf(double _x, double _y, double _z) {
										return Comparator.comparingDouble((Entity _entcnd) -> _entcnd.m_20275_(_x, _y, _z));
									}
								}.compareDistOf(_center.f_82479_, _center.f_82480_, _center.f_82481_)).toList();
								for (Entity entityiterator : _entfound) {
									if ((entityiterator instanceof LivingEntity) && !(entity == entityiterator)) {
										if (entity.getPersistentData().m_128461_("betterDungeonsTeam").isEmpty()) {
											entityiterator.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268566_), entity),
													(float) ((entity instanceof LivingEntity _livingEntity351 && _livingEntity351.m_21204_().m_22171_(Attributes.f_22281_))
															? _livingEntity351.m_21051_(Attributes.f_22281_).m_22135_()
															: 0) * 1);
										} else if (entityiterator.getPersistentData().m_128461_("betterDungeonsTeam").isEmpty()) {
											if (entity.getPersistentData().m_128461_("betterDungeonsTeam").equals("teamPiglin") && (!(entityiterator instanceof PiglinBrute) || !(entityiterator instanceof Piglin))) {
												entityiterator.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268566_), entity),
														(float) ((entity instanceof LivingEntity _livingEntity358 && _livingEntity358.m_21204_().m_22171_(Attributes.f_22281_))
																? _livingEntity358.m_21051_(Attributes.f_22281_).m_22135_()
																: 0) * 1);
											} else if (entity.getPersistentData().m_128461_("betterDungeonsTeam").equals("teamIllager")
													&& (!(entityiterator instanceof LivingEntity _livEnt && _livEnt.m_6336_() == MobType.f_21643_) || !(entityiterator instanceof Ravager)
															|| !(entityiterator instanceof Vex))) {
												entityiterator.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268566_), entity),
														(float) ((entity instanceof LivingEntity _livingEntity365 && _livingEntity365.m_21204_().m_22171_(Attributes.f_22281_))
																? _livingEntity365.m_21051_(Attributes.f_22281_).m_22135_()
																: 0) * 1);
											} else if (entity.getPersistentData().m_128461_("betterDungeonsTeam").equals("teamZPiglin") && !(entityiterator instanceof ZombifiedPiglin)) {
												entityiterator.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268566_), entity),
														(float) ((entity instanceof LivingEntity _livingEntity370 && _livingEntity370.m_21204_().m_22171_(Attributes.f_22281_))
																? _livingEntity370.m_21051_(Attributes.f_22281_).m_22135_()
																: 0) * 1);
											} else {
												entityiterator.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268566_), entity),
														(float) ((entity instanceof LivingEntity _livingEntity373 && _livingEntity373.m_21204_().m_22171_(Attributes.f_22281_))
																? _livingEntity373.m_21051_(Attributes.f_22281_).m_22135_()
																: 0) * 1);
											}
										} else {
											if (!entity.getPersistentData().m_128461_("betterDungeonsTeam").equals(entityiterator.getPersistentData().m_128461_("betterDungeonsTeam"))) {
												entityiterator.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268566_), entity),
														(float) ((entity instanceof LivingEntity _livingEntity378 && _livingEntity378.m_21204_().m_22171_(Attributes.f_22281_))
																? _livingEntity378.m_21051_(Attributes.f_22281_).m_22135_()
																: 0) * 1);
											}
										}
									}
								}
							}
						}
						if (entity.getPersistentData().m_128459_("sword") >= 16) {
							if (entity instanceof DryadGruntEntity) {
								((DryadGruntEntity) entity).setAnimation("empty");
							}
							entity.getPersistentData().m_128347_("sword", 0);
							entity.getPersistentData().m_128379_("ATKstart", false);
							entity.getPersistentData().m_128347_("DLY", 10);
						}
					}
					if (entity.getPersistentData().m_128459_("berserk") > 0) {
						if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
							_entity.m_7292_(new MobEffectInstance(BetterDungeonsModMobEffects.STOPPED.get(), 1, 0, false, false));
						{
							Entity _ent = entity;
							_ent.m_146922_((float) (entity.getPersistentData().m_128459_("look")));
							_ent.m_146926_(0);
							_ent.m_5618_(_ent.m_146908_());
							_ent.m_5616_(_ent.m_146908_());
							_ent.f_19859_ = _ent.m_146908_();
							_ent.f_19860_ = _ent.m_146909_();
							if (_ent instanceof LivingEntity _entity) {
								_entity.f_20884_ = _entity.m_146908_();
								_entity.f_20886_ = _entity.m_146908_();
							}
						}
						// Berserk hits twice, on 11 and 16, each time with an m_82400_ value of
						// 1.5 at 0.4 ahead, and it ends only at 26, ten calls later than a sword.
						if (entity.getPersistentData().m_128459_("berserk") == 11 || entity.getPersistentData().m_128459_("berserk") == 16) {
							theta = (entity.m_146908_() * (Math.PI / 180));
							theta = theta + Math.PI / 2;
							cosYaw = Math.cos(entity.m_146908_() * (Math.PI / 180));
							sinYaw = Math.sin(entity.m_146908_() * (Math.PI / 180));
							vecX = Math.cos(theta);
							vecZ = Math.sin(theta);
							if (world instanceof Level _level) {
								if (!_level.m_5776_()) {
									_level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()),
											ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.player.attack.sweep")), SoundSource.HOSTILE, 2, 1);
								} else {
									_level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
											ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.player.attack.sweep")), SoundSource.HOSTILE, 2, 1, false);
								}
							}
							{
								final Vec3 _center = new Vec3((entity.m_20185_() + (0.4 * vecX) + cosYaw * 0), entity.m_20186_() + 1, (entity.m_20189_() + (0.4 * vecZ) + sinYaw * 0));
								List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(1.5), e -> true).stream().sorted(new Object() {
									Comparator<Entity> compareDistOf(double _x, double _y, double _z) {
										return Comparator.comparingDouble((Entity _entcnd) -> _entcnd.m_20275_(_x, _y, _z));
									}
								}.compareDistOf(_center.f_82479_, _center.f_82480_, _center.f_82481_)).toList();
								for (Entity entityiterator : _entfound) {
									if ((entityiterator instanceof LivingEntity) && !(entity == entityiterator)) {
										if (entity.getPersistentData().m_128461_("betterDungeonsTeam").isEmpty()) {
											entityiterator.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268566_), entity),
													(float) ((entity instanceof LivingEntity _livingEntity406 && _livingEntity406.m_21204_().m_22171_(Attributes.f_22281_))
															? _livingEntity406.m_21051_(Attributes.f_22281_).m_22135_()
															: 0) * 1);
											// Only berserk writes f_19802_ on the entities it
											// strikes; every sub-branch below sets it to 0 on both
											// hit frames.
											entityiterator.f_19802_ = 0;
										} else if (entityiterator.getPersistentData().m_128461_("betterDungeonsTeam").isEmpty()) {
											if (entity.getPersistentData().m_128461_("betterDungeonsTeam").equals("teamPiglin") && (!(entityiterator instanceof PiglinBrute) || !(entityiterator instanceof Piglin))) {
												entityiterator.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268566_), entity),
														(float) ((entity instanceof LivingEntity _livingEntity413 && _livingEntity413.m_21204_().m_22171_(Attributes.f_22281_))
																? _livingEntity413.m_21051_(Attributes.f_22281_).m_22135_()
																: 0) * 1);
												entityiterator.f_19802_ = 0;
											} else if (entity.getPersistentData().m_128461_("betterDungeonsTeam").equals("teamIllager")
													&& (!(entityiterator instanceof LivingEntity _livEnt && _livEnt.m_6336_() == MobType.f_21643_) || !(entityiterator instanceof Ravager)
															|| !(entityiterator instanceof Vex))) {
												entityiterator.f_19802_ = 0;
												entityiterator.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268566_), entity),
														(float) ((entity instanceof LivingEntity _livingEntity420 && _livingEntity420.m_21204_().m_22171_(Attributes.f_22281_))
																? _livingEntity420.m_21051_(Attributes.f_22281_).m_22135_()
																: 0) * 1);
											} else if (entity.getPersistentData().m_128461_("betterDungeonsTeam").equals("teamZPiglin") && !(entityiterator instanceof ZombifiedPiglin)) {
												entityiterator.f_19802_ = 0;
												entityiterator.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268566_), entity),
														(float) ((entity instanceof LivingEntity _livingEntity425 && _livingEntity425.m_21204_().m_22171_(Attributes.f_22281_))
																? _livingEntity425.m_21051_(Attributes.f_22281_).m_22135_()
																: 0) * 1);
											} else {
												entityiterator.f_19802_ = 0;
												entityiterator.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268566_), entity),
														(float) ((entity instanceof LivingEntity _livingEntity428 && _livingEntity428.m_21204_().m_22171_(Attributes.f_22281_))
																? _livingEntity428.m_21051_(Attributes.f_22281_).m_22135_()
																: 0) * 1);
											}
										} else {
											if (!entity.getPersistentData().m_128461_("betterDungeonsTeam").equals(entityiterator.getPersistentData().m_128461_("betterDungeonsTeam"))) {
												entityiterator.f_19802_ = 0;
												entityiterator.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268566_), entity),
														(float) ((entity instanceof LivingEntity _livingEntity433 && _livingEntity433.m_21204_().m_22171_(Attributes.f_22281_))
																? _livingEntity433.m_21051_(Attributes.f_22281_).m_22135_()
																: 0) * 1);
											}
										}
									}
								}
							}
						}
						// Ends at 26 with DLY 10, so with a target in reach, a berserk cycle from
						// one start to the next takes 35 calls.
						if (entity.getPersistentData().m_128459_("berserk") >= 26) {
							if (entity instanceof DryadGruntEntity) {
								((DryadGruntEntity) entity).setAnimation("empty");
							}
							entity.getPersistentData().m_128347_("berserk", 0);
							entity.getPersistentData().m_128379_("ATKstart", false);
							entity.getPersistentData().m_128347_("DLY", 10);
						}
					}
					if (entity.getPersistentData().m_128459_("dagger") > 0) {
						if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
							_entity.m_7292_(new MobEffectInstance(BetterDungeonsModMobEffects.STOPPED.get(), 1, 0, false, false));
						{
							Entity _ent = entity;
							_ent.m_146922_((float) (entity.getPersistentData().m_128459_("look")));
							_ent.m_146926_(0);
							_ent.m_5618_(_ent.m_146908_());
							_ent.m_5616_(_ent.m_146908_());
							_ent.f_19859_ = _ent.m_146908_();
							_ent.f_19860_ = _ent.m_146909_();
							if (_ent instanceof LivingEntity _entity) {
								_entity.f_20884_ = _entity.m_146908_();
								_entity.f_20886_ = _entity.m_146908_();
							}
						}
						// The dagger hits on 6, five calls after the start, with an m_82400_ value
						// of 1 at 0.4 ahead and a sweep sound whose last argument is 3 instead of
						// 1.
						if (entity.getPersistentData().m_128459_("dagger") == 6) {
							theta = (entity.m_146908_() * (Math.PI / 180));
							theta = theta + Math.PI / 2;
							cosYaw = Math.cos(entity.m_146908_() * (Math.PI / 180));
							sinYaw = Math.sin(entity.m_146908_() * (Math.PI / 180));
							vecX = Math.cos(theta);
							vecZ = Math.sin(theta);
							if (world instanceof Level _level) {
								if (!_level.m_5776_()) {
									_level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()),
											ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.player.attack.sweep")), SoundSource.HOSTILE, 2, 3);
								} else {
									_level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
											ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.player.attack.sweep")), SoundSource.HOSTILE, 2, 3, false);
								}
							}
							{
								final Vec3 _center = new Vec3((entity.m_20185_() + (0.4 * vecX) + cosYaw * 0), entity.m_20186_() + 1, (entity.m_20189_() + (0.4 * vecZ) + sinYaw * 0));
								List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(1), e -> true).stream().sorted(new Object() {
									Comparator<Entity> compareDistOf(double _x, double _y, double _z) {
										return Comparator.comparingDouble((Entity _entcnd) -> _entcnd.m_20275_(_x, _y, _z));
									}
								}.compareDistOf(_center.f_82479_, _center.f_82480_, _center.f_82481_)).toList();
								for (Entity entityiterator : _entfound) {
									if ((entityiterator instanceof LivingEntity) && !(entity == entityiterator)) {
										if (entity.getPersistentData().m_128461_("betterDungeonsTeam").isEmpty()) {
											entityiterator.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268566_), entity),
													(float) ((entity instanceof LivingEntity _livingEntity460 && _livingEntity460.m_21204_().m_22171_(Attributes.f_22281_))
															? _livingEntity460.m_21051_(Attributes.f_22281_).m_22135_()
															: 0) * 1);
										} else if (entityiterator.getPersistentData().m_128461_("betterDungeonsTeam").isEmpty()) {
											if (entity.getPersistentData().m_128461_("betterDungeonsTeam").equals("teamPiglin") && (!(entityiterator instanceof PiglinBrute) || !(entityiterator instanceof Piglin))) {
												entityiterator.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268566_), entity),
														(float) ((entity instanceof LivingEntity _livingEntity467 && _livingEntity467.m_21204_().m_22171_(Attributes.f_22281_))
																? _livingEntity467.m_21051_(Attributes.f_22281_).m_22135_()
																: 0) * 1);
											} else if (entity.getPersistentData().m_128461_("betterDungeonsTeam").equals("teamIllager")
													&& (!(entityiterator instanceof LivingEntity _livEnt && _livEnt.m_6336_() == MobType.f_21643_) || !(entityiterator instanceof Ravager)
															|| !(entityiterator instanceof Vex))) {
												entityiterator.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268566_), entity),
														(float) ((entity instanceof LivingEntity _livingEntity474 && _livingEntity474.m_21204_().m_22171_(Attributes.f_22281_))
																? _livingEntity474.m_21051_(Attributes.f_22281_).m_22135_()
																: 0) * 1);
											} else if (entity.getPersistentData().m_128461_("betterDungeonsTeam").equals("teamZPiglin") && !(entityiterator instanceof ZombifiedPiglin)) {
												entityiterator.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268566_), entity),
														(float) ((entity instanceof LivingEntity _livingEntity479 && _livingEntity479.m_21204_().m_22171_(Attributes.f_22281_))
																? _livingEntity479.m_21051_(Attributes.f_22281_).m_22135_()
																: 0) * 1);
											} else {
												entityiterator.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268566_), entity),
														(float) ((entity instanceof LivingEntity _livingEntity482 && _livingEntity482.m_21204_().m_22171_(Attributes.f_22281_))
																? _livingEntity482.m_21051_(Attributes.f_22281_).m_22135_()
																: 0) * 1);
											}
										} else {
											if (!entity.getPersistentData().m_128461_("betterDungeonsTeam").equals(entityiterator.getPersistentData().m_128461_("betterDungeonsTeam"))) {
												entityiterator.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268566_), entity),
														(float) ((entity instanceof LivingEntity _livingEntity487 && _livingEntity487.m_21204_().m_22171_(Attributes.f_22281_))
																? _livingEntity487.m_21051_(Attributes.f_22281_).m_22135_()
																: 0) * 1);
											}
										}
									}
								}
							}
						}
						// The dagger ends at 11 with DLY 5: 10 calls of swing plus 5 idle calls,
						// so dagger starts can come 15 calls apart, the shortest melee cycle in
						// this method.
						if (entity.getPersistentData().m_128459_("dagger") >= 11) {
							if (entity instanceof DryadGruntEntity) {
								((DryadGruntEntity) entity).setAnimation("empty");
							}
							entity.getPersistentData().m_128347_("dagger", 0);
							entity.getPersistentData().m_128379_("ATKstart", false);
							entity.getPersistentData().m_128347_("DLY", 5);
						}
					}
					if (entity.getPersistentData().m_128459_("greatsword") > 0) {
						if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
							_entity.m_7292_(new MobEffectInstance(BetterDungeonsModMobEffects.STOPPED.get(), 1, 0, false, false));
						{
							Entity _ent = entity;
							_ent.m_146922_((float) (entity.getPersistentData().m_128459_("look")));
							_ent.m_146926_(0);
							_ent.m_5618_(_ent.m_146908_());
							_ent.m_5616_(_ent.m_146908_());
							_ent.f_19859_ = _ent.m_146908_();
							_ent.f_19860_ = _ent.m_146909_();
							if (_ent instanceof LivingEntity _entity) {
								_entity.f_20884_ = _entity.m_146908_();
								_entity.f_20886_ = _entity.m_146908_();
							}
						}
						// The greatsword reads m_146908_ from the locked look value, so the strike
						// on 23 lands where the entity faced at the start, even if the target
						// moved during the 22 calls before it.
						if (entity.getPersistentData().m_128459_("greatsword") == 23) {
							theta = (entity.m_146908_() * (Math.PI / 180));
							theta = theta + Math.PI / 2;
							cosYaw = Math.cos(entity.m_146908_() * (Math.PI / 180));
							sinYaw = Math.sin(entity.m_146908_() * (Math.PI / 180));
							vecX = Math.cos(theta);
							vecZ = Math.sin(theta);
							if (world instanceof Level _level) {
								if (!_level.m_5776_()) {
									_level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()),
											ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.player.attack.sweep")), SoundSource.HOSTILE, 2, -1);
								} else {
									_level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
											ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.player.attack.sweep")), SoundSource.HOSTILE, 2, -1, false);
								}
							}
							{
								// The center sits 0.6 ahead instead of 0.4, and the m_82400_ value
								// is 2.25, the widest melee area in this method.
								final Vec3 _center = new Vec3((entity.m_20185_() + (0.6 * vecX) + cosYaw * 0), entity.m_20186_() + 1, (entity.m_20189_() + (0.6 * vecZ) + sinYaw * 0));
								List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(2.25), e -> true).stream().sorted(new Object() {
									Comparator<Entity> compareDistOf(double _x, double _y, double _z) {
										return Comparator.comparingDouble((Entity _entcnd) -> _entcnd.m_20275_(_x, _y, _z));
									}
								}.compareDistOf(_center.f_82479_, _center.f_82480_, _center.f_82481_)).toList();
								for (Entity entityiterator : _entfound) {
									if ((entityiterator instanceof LivingEntity) && !(entity == entityiterator)) {
										if (entity.getPersistentData().m_128461_("betterDungeonsTeam").isEmpty()) {
											// Before damage, each struck entity gets m_20256_ with
											// a vector measured from the x and z parameters. The
											// horizontal parts are its offset divided by 5.5, and
											// the vertical part is ((y+1)-y)/5, which is 0.2.
											// Worked example: a target 2.2 east of x and level
											// with z receives (0.4, 0.2, 0).
											entityiterator.m_20256_(new Vec3((entityiterator.m_20185_() - (x)) / 5.5, ((entityiterator.m_20186_() + 1) - (entityiterator.m_20186_())) / 5, (entityiterator.m_20189_() - (z)) / 5.5));
											entityiterator.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268566_), entity),
													(float) ((entity instanceof LivingEntity _livingEntity519 && _livingEntity519.m_21204_().m_22171_(Attributes.f_22281_))
															? _livingEntity519.m_21051_(Attributes.f_22281_).m_22135_()
															: 0) * 1);
										} else if (entityiterator.getPersistentData().m_128461_("betterDungeonsTeam").isEmpty()) {
											if (entity.getPersistentData().m_128461_("betterDungeonsTeam").equals("teamPiglin") && (!(entityiterator instanceof PiglinBrute) || !(entityiterator instanceof Piglin))) {
												entityiterator.m_20256_(new Vec3((entityiterator.m_20185_() - (x)) / 5.5, ((entityiterator.m_20186_() + 1) - (entityiterator.m_20186_())) / 5, (entityiterator.m_20189_() - (z)) / 5.5));
												entityiterator.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268566_), entity),
														(float) ((entity instanceof LivingEntity _livingEntity531 && _livingEntity531.m_21204_().m_22171_(Attributes.f_22281_))
																? _livingEntity531.m_21051_(Attributes.f_22281_).m_22135_()
																: 0) * 1);
											} else if (entity.getPersistentData().m_128461_("betterDungeonsTeam").equals("teamIllager")
													&& (!(entityiterator instanceof LivingEntity _livEnt && _livEnt.m_6336_() == MobType.f_21643_) || !(entityiterator instanceof Ravager)
															|| !(entityiterator instanceof Vex))) {
												entityiterator.m_20256_(new Vec3((entityiterator.m_20185_() - (x)) / 5.5, ((entityiterator.m_20186_() + 1) - (entityiterator.m_20186_())) / 5, (entityiterator.m_20189_() - (z)) / 5.5));
												entityiterator.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268566_), entity),
														(float) ((entity instanceof LivingEntity _livingEntity543 && _livingEntity543.m_21204_().m_22171_(Attributes.f_22281_))
																? _livingEntity543.m_21051_(Attributes.f_22281_).m_22135_()
																: 0) * 1);
											} else if (entity.getPersistentData().m_128461_("betterDungeonsTeam").equals("teamZPiglin") && !(entityiterator instanceof ZombifiedPiglin)) {
												entityiterator.m_20256_(new Vec3((entityiterator.m_20185_() - (x)) / 5.5, ((entityiterator.m_20186_() + 1) - (entityiterator.m_20186_())) / 5, (entityiterator.m_20189_() - (z)) / 5.5));
												entityiterator.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268566_), entity),
														(float) ((entity instanceof LivingEntity _livingEntity553 && _livingEntity553.m_21204_().m_22171_(Attributes.f_22281_))
																? _livingEntity553.m_21051_(Attributes.f_22281_).m_22135_()
																: 0) * 1);
											} else {
												entityiterator.m_20256_(new Vec3((entityiterator.m_20185_() - (x)) / 5.5, ((entityiterator.m_20186_() + 1) - (entityiterator.m_20186_())) / 5, (entityiterator.m_20189_() - (z)) / 5.5));
												entityiterator.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268566_), entity),
														(float) ((entity instanceof LivingEntity _livingEntity561 && _livingEntity561.m_21204_().m_22171_(Attributes.f_22281_))
																? _livingEntity561.m_21051_(Attributes.f_22281_).m_22135_()
																: 0) * 1);
											}
										} else {
											if (!entity.getPersistentData().m_128461_("betterDungeonsTeam").equals(entityiterator.getPersistentData().m_128461_("betterDungeonsTeam"))) {
												entityiterator.m_20256_(new Vec3((entityiterator.m_20185_() - (x)) / 5.5, ((entityiterator.m_20186_() + 1) - (entityiterator.m_20186_())) / 5, (entityiterator.m_20189_() - (z)) / 5.5));
												entityiterator.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268566_), entity),
														(float) ((entity instanceof LivingEntity _livingEntity571 && _livingEntity571.m_21204_().m_22171_(Attributes.f_22281_))
																? _livingEntity571.m_21051_(Attributes.f_22281_).m_22135_()
																: 0) * 1);
											}
										}
									}
								}
							}
						}
						// Ends at 41 with DLY 5, so one start to the next possible start takes 40
						// swing calls plus 5 idle calls.
						if (entity.getPersistentData().m_128459_("greatsword") >= 41) {
							if (entity instanceof DryadGruntEntity) {
								((DryadGruntEntity) entity).setAnimation("empty");
							}
							entity.getPersistentData().m_128347_("greatsword", 0);
							entity.getPersistentData().m_128379_("ATKstart", false);
							entity.getPersistentData().m_128347_("DLY", 5);
						}
					}
					if (entity.getPersistentData().m_128459_("spear") > 0) {
						if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
							_entity.m_7292_(new MobEffectInstance(BetterDungeonsModMobEffects.STOPPED.get(), 1, 0, false, false));
						{
							Entity _ent = entity;
							_ent.m_146922_((float) (entity.getPersistentData().m_128459_("look")));
							_ent.m_146926_(0);
							_ent.m_5618_(_ent.m_146908_());
							_ent.m_5616_(_ent.m_146908_());
							_ent.f_19859_ = _ent.m_146908_();
							_ent.f_19860_ = _ent.m_146909_();
							if (_ent instanceof LivingEntity _entity) {
								_entity.f_20884_ = _entity.m_146908_();
								_entity.f_20886_ = _entity.m_146908_();
							}
						}
						// The spear thrust fires once, on 14, using the angle locked into look at
						// the start.
						if (entity.getPersistentData().m_128459_("spear") == 14) {
							theta = (entity.m_146908_() * (Math.PI / 180));
							theta = theta + Math.PI / 2;
							cosYaw = Math.cos(entity.m_146908_() * (Math.PI / 180));
							sinYaw = Math.sin(entity.m_146908_() * (Math.PI / 180));
							vecX = Math.cos(theta);
							vecZ = Math.sin(theta);
							if (world instanceof Level _level) {
								if (!_level.m_5776_()) {
									_level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()),
											ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.player.attack.sweep")), SoundSource.HOSTILE, 2, 1);
								} else {
									_level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
											ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.player.attack.sweep")), SoundSource.HOSTILE, 2, 1, false);
								}
							}
							// The spear thrust hits three areas along the facing direction
							{
								// The centers sit 2, 1.2 and 0.4 ahead, each with an m_82400_
								// value of 1.5, so the three areas overlap heavily. Worked
								// example: with m_146908_ 0, they are at z+2, z+1.2 and z+0.4. An
								// entity inside more than one area gets one damage call per area,
								// in the order far, middle, near.
								final Vec3 _center = new Vec3((entity.m_20185_() + (2 * vecX) + cosYaw * 0), entity.m_20186_() + 1, (entity.m_20189_() + (2 * vecZ) + sinYaw * 0));
								List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(1.5), e -> true).stream().sorted(new Object() {
									Comparator<Entity> compareDistOf(double _x, double _y, double _z) {
										return Comparator.comparingDouble((Entity _entcnd) -> _entcnd.m_20275_(_x, _y, _z));
									}
								}.compareDistOf(_center.f_82479_, _center.f_82480_, _center.f_82481_)).toList();
								for (Entity entityiterator : _entfound) {
									if ((entityiterator instanceof LivingEntity) && !(entity == entityiterator)) {
										if (entity.getPersistentData().m_128461_("betterDungeonsTeam").isEmpty()) {
											entityiterator.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268566_), entity),
													(float) ((entity instanceof LivingEntity _livingEntity598 && _livingEntity598.m_21204_().m_22171_(Attributes.f_22281_))
															? _livingEntity598.m_21051_(Attributes.f_22281_).m_22135_()
															: 0) * 1);
										} else if (entityiterator.getPersistentData().m_128461_("betterDungeonsTeam").isEmpty()) {
											if (entity.getPersistentData().m_128461_("betterDungeonsTeam").equals("teamPiglin") && (!(entityiterator instanceof PiglinBrute) || !(entityiterator instanceof Piglin))) {
												entityiterator.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268566_), entity),
														(float) ((entity instanceof LivingEntity _livingEntity605 && _livingEntity605.m_21204_().m_22171_(Attributes.f_22281_))
																? _livingEntity605.m_21051_(Attributes.f_22281_).m_22135_()
																: 0) * 1);
											} else if (entity.getPersistentData().m_128461_("betterDungeonsTeam").equals("teamIllager")
													&& (!(entityiterator instanceof LivingEntity _livEnt && _livEnt.m_6336_() == MobType.f_21643_) || !(entityiterator instanceof Ravager)
															|| !(entityiterator instanceof Vex))) {
												entityiterator.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268566_), entity),
														(float) ((entity instanceof LivingEntity _livingEntity612 && _livingEntity612.m_21204_().m_22171_(Attributes.f_22281_))
																? _livingEntity612.m_21051_(Attributes.f_22281_).m_22135_()
																: 0) * 1);
											} else if (entity.getPersistentData().m_128461_("betterDungeonsTeam").equals("teamZPiglin") && !(entityiterator instanceof ZombifiedPiglin)) {
												entityiterator.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268566_), entity),
														(float) ((entity instanceof LivingEntity _livingEntity617 && _livingEntity617.m_21204_().m_22171_(Attributes.f_22281_))
																? _livingEntity617.m_21051_(Attributes.f_22281_).m_22135_()
																: 0) * 1);
											} else {
												entityiterator.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268566_), entity),
														(float) ((entity instanceof LivingEntity _livingEntity620 && _livingEntity620.m_21204_().m_22171_(Attributes.f_22281_))
																? _livingEntity620.m_21051_(Attributes.f_22281_).m_22135_()
																: 0) * 1);
											}
										} else {
											if (!entity.getPersistentData().m_128461_("betterDungeonsTeam").equals(entityiterator.getPersistentData().m_128461_("betterDungeonsTeam"))) {
												entityiterator.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268566_), entity),
														(float) ((entity instanceof LivingEntity _livingEntity625 && _livingEntity625.m_21204_().m_22171_(Attributes.f_22281_))
																? _livingEntity625.m_21051_(Attributes.f_22281_).m_22135_()
																: 0) * 1);
											}
										}
									}
								}
							}
							{
								// Middle area, 1.2 ahead, with the same team filter and damage as
								// the far one.
								final Vec3 _center = new Vec3((entity.m_20185_() + (1.2 * vecX) + cosYaw * 0), entity.m_20186_() + 1, (entity.m_20189_() + (1.2 * vecZ) + sinYaw * 0));
								List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(1.5), e -> true).stream().sorted(new Object() {
									Comparator<Entity> compareDistOf(double _x, double _y, double _z) {
										return Comparator.comparingDouble((Entity _entcnd) -> _entcnd.m_20275_(_x, _y, _z));
									}
								}.compareDistOf(_center.f_82479_, _center.f_82480_, _center.f_82481_)).toList();
								for (Entity entityiterator : _entfound) {
									if ((entityiterator instanceof LivingEntity) && !(entity == entityiterator)) {
										if (entity.getPersistentData().m_128461_("betterDungeonsTeam").isEmpty()) {
											entityiterator.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268566_), entity),
													(float) ((entity instanceof LivingEntity _livingEntity635 && _livingEntity635.m_21204_().m_22171_(Attributes.f_22281_))
															? _livingEntity635.m_21051_(Attributes.f_22281_).m_22135_()
															: 0) * 1);
										} else if (entityiterator.getPersistentData().m_128461_("betterDungeonsTeam").isEmpty()) {
											if (entity.getPersistentData().m_128461_("betterDungeonsTeam").equals("teamPiglin") && (!(entityiterator instanceof PiglinBrute) || !(entityiterator instanceof Piglin))) {
												entityiterator.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268566_), entity),
														(float) ((entity instanceof LivingEntity _livingEntity642 && _livingEntity642.m_21204_().m_22171_(Attributes.f_22281_))
																? _livingEntity642.m_21051_(Attributes.f_22281_).m_22135_()
																: 0) * 1);
											} else if (entity.getPersistentData().m_128461_("betterDungeonsTeam").equals("teamIllager")
													&& (!(entityiterator instanceof LivingEntity _livEnt && _livEnt.m_6336_() == MobType.f_21643_) || !(entityiterator instanceof Ravager)
															|| !(entityiterator instanceof Vex))) {
												entityiterator.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268566_), entity),
														(float) ((entity instanceof LivingEntity _livingEntity649 && _livingEntity649.m_21204_().m_22171_(Attributes.f_22281_))
																? _livingEntity649.m_21051_(Attributes.f_22281_).m_22135_()
																: 0) * 1);
											} else if (entity.getPersistentData().m_128461_("betterDungeonsTeam").equals("teamZPiglin") && !(entityiterator instanceof ZombifiedPiglin)) {
												entityiterator.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268566_), entity),
														(float) ((entity instanceof LivingEntity _livingEntity654 && _livingEntity654.m_21204_().m_22171_(Attributes.f_22281_))
																? _livingEntity654.m_21051_(Attributes.f_22281_).m_22135_()
																: 0) * 1);
											} else {
												entityiterator.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268566_), entity),
														(float) ((entity instanceof LivingEntity _livingEntity657 && _livingEntity657.m_21204_().m_22171_(Attributes.f_22281_))
																? _livingEntity657.m_21051_(Attributes.f_22281_).m_22135_()
																: 0) * 1);
											}
										} else {
											if (!entity.getPersistentData().m_128461_("betterDungeonsTeam").equals(entityiterator.getPersistentData().m_128461_("betterDungeonsTeam"))) {
												entityiterator.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268566_), entity),
														(float) ((entity instanceof LivingEntity _livingEntity662 && _livingEntity662.m_21204_().m_22171_(Attributes.f_22281_))
																? _livingEntity662.m_21051_(Attributes.f_22281_).m_22135_()
																: 0) * 1);
											}
										}
									}
								}
							}
							{
								// Near area, 0.4 ahead: the plain attack's offset, but with the
								// wider 1.5 value.
								final Vec3 _center = new Vec3((entity.m_20185_() + (0.4 * vecX) + cosYaw * 0), entity.m_20186_() + 1, (entity.m_20189_() + (0.4 * vecZ) + sinYaw * 0));
								List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(1.5), e -> true).stream().sorted(new Object() {
									Comparator<Entity> compareDistOf(double _x, double _y, double _z) {
										return Comparator.comparingDouble((Entity _entcnd) -> _entcnd.m_20275_(_x, _y, _z));
									}
								}.compareDistOf(_center.f_82479_, _center.f_82480_, _center.f_82481_)).toList();
								for (Entity entityiterator : _entfound) {
									if ((entityiterator instanceof LivingEntity) && !(entity == entityiterator)) {
										if (entity.getPersistentData().m_128461_("betterDungeonsTeam").isEmpty()) {
											entityiterator.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268566_), entity),
													(float) ((entity instanceof LivingEntity _livingEntity672 && _livingEntity672.m_21204_().m_22171_(Attributes.f_22281_))
															? _livingEntity672.m_21051_(Attributes.f_22281_).m_22135_()
															: 0) * 1);
										} else if (entityiterator.getPersistentData().m_128461_("betterDungeonsTeam").isEmpty()) {
											if (entity.getPersistentData().m_128461_("betterDungeonsTeam").equals("teamPiglin") && (!(entityiterator instanceof PiglinBrute) || !(entityiterator instanceof Piglin))) {
												entityiterator.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268566_), entity),
														(float) ((entity instanceof LivingEntity _livingEntity679 && _livingEntity679.m_21204_().m_22171_(Attributes.f_22281_))
																? _livingEntity679.m_21051_(Attributes.f_22281_).m_22135_()
																: 0) * 1);
											} else if (entity.getPersistentData().m_128461_("betterDungeonsTeam").equals("teamIllager")
													&& (!(entityiterator instanceof LivingEntity _livEnt && _livEnt.m_6336_() == MobType.f_21643_) || !(entityiterator instanceof Ravager)
															|| !(entityiterator instanceof Vex))) {
												entityiterator.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268566_), entity),
														(float) ((entity instanceof LivingEntity _livingEntity686 && _livingEntity686.m_21204_().m_22171_(Attributes.f_22281_))
																? _livingEntity686.m_21051_(Attributes.f_22281_).m_22135_()
																: 0) * 1);
											} else if (entity.getPersistentData().m_128461_("betterDungeonsTeam").equals("teamZPiglin") && !(entityiterator instanceof ZombifiedPiglin)) {
												entityiterator.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268566_), entity),
														(float) ((entity instanceof LivingEntity _livingEntity691 && _livingEntity691.m_21204_().m_22171_(Attributes.f_22281_))
																? _livingEntity691.m_21051_(Attributes.f_22281_).m_22135_()
																: 0) * 1);
											} else {
												entityiterator.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268566_), entity),
														(float) ((entity instanceof LivingEntity _livingEntity694 && _livingEntity694.m_21204_().m_22171_(Attributes.f_22281_))
																? _livingEntity694.m_21051_(Attributes.f_22281_).m_22135_()
																: 0) * 1);
											}
										} else {
											if (!entity.getPersistentData().m_128461_("betterDungeonsTeam").equals(entityiterator.getPersistentData().m_128461_("betterDungeonsTeam"))) {
												entityiterator.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268566_), entity),
														(float) ((entity instanceof LivingEntity _livingEntity699 && _livingEntity699.m_21204_().m_22171_(Attributes.f_22281_))
																? _livingEntity699.m_21051_(Attributes.f_22281_).m_22135_()
																: 0) * 1);
											}
										}
									}
								}
							}
						}
						// Ends at 26 with DLY 10, giving a 35-call cycle from one spear start to
						// the next.
						if (entity.getPersistentData().m_128459_("spear") >= 26) {
							if (entity instanceof DryadGruntEntity) {
								((DryadGruntEntity) entity).setAnimation("empty");
							}
							entity.getPersistentData().m_128347_("spear", 0);
							entity.getPersistentData().m_128379_("ATKstart", false);
							entity.getPersistentData().m_128347_("DLY", 10);
						}
					}
					if (entity.getPersistentData().m_128459_("bow") > 0) {
						if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
							_entity.m_7292_(new MobEffectInstance(BetterDungeonsModMobEffects.STOPPED.get(), 1, 0, false, false));
						// Unlike melee, ranged steps re-aim at the target on every step, so the
						// shot direction follows the target until release. If the target is gone,
						// the entity keeps its last angles.
						if (((entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null) instanceof LivingEntity) && ((entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null).m_6084_())) {
							{
								Entity _target = (entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null);
								entity.m_7618_(EntityAnchorArgument.Anchor.EYES,
										new Vec3(_target.m_20185_(), _target.m_20186_() + _target.m_20206_() * 0.725, _target.m_20189_()));
							}
						}
						// Swap the held bow through its draw frames
						if (entity.getPersistentData().m_128459_("bow") == 1) {
							if (entity instanceof LivingEntity _entity) {
								// Frame 1 is the start call itself, so this item swap happens at
								// once. Each frame item is a fresh count-1 stack placed by
								// m_21008_ in MAIN_HAND, replacing whatever stack was there.
								// FRAME_3 follows on 11 and FRAME_4 on 21.
								ItemStack _setstack = new ItemStack(BetterDungeonsModItems.BETTER_DUNGEONS_BOW_FRAME_2.get()).m_41777_();
								_setstack.m_41764_(1);
								_entity.m_21008_(InteractionHand.MAIN_HAND, _setstack);
								if (_entity instanceof Player _player)
									_player.m_150109_().m_6596_();
							}
						}
						if (entity.getPersistentData().m_128459_("bow") == 11) {
							if (entity instanceof LivingEntity _entity) {
								ItemStack _setstack = new ItemStack(BetterDungeonsModItems.BETTER_DUNGEONS_BOW_FRAME_3.get()).m_41777_();
								_setstack.m_41764_(1);
								_entity.m_21008_(InteractionHand.MAIN_HAND, _setstack);
								if (_entity instanceof Player _player)
									_player.m_150109_().m_6596_();
							}
						}
						if (entity.getPersistentData().m_128459_("bow") == 21) {
							if (entity instanceof LivingEntity _entity) {
								ItemStack _setstack = new ItemStack(BetterDungeonsModItems.BETTER_DUNGEONS_BOW_FRAME_4.get()).m_41777_();
								_setstack.m_41764_(1);
								_entity.m_21008_(InteractionHand.MAIN_HAND, _setstack);
								if (_entity instanceof Player _player)
									_player.m_150109_().m_6596_();
							}
						}
						// Release at 31 or above: FRAME_1 goes back into MAIN_HAND, the shot sound
						// plays, and an arrow spawns if the target is still valid. The counter,
						// ATKstart and actCount reset whether or not an arrow spawned, and no DLY
						// is written.
						if (entity.getPersistentData().m_128459_("bow") >= 31) {
							if (entity instanceof DryadGruntEntity) {
								((DryadGruntEntity) entity).setAnimation("empty");
							}
							if (entity instanceof LivingEntity _entity) {
								ItemStack _setstack = new ItemStack(BetterDungeonsModItems.BETTER_DUNGEONS_BOW_FRAME_1.get()).m_41777_();
								_setstack.m_41764_(1);
								_entity.m_21008_(InteractionHand.MAIN_HAND, _setstack);
								if (_entity instanceof Player _player)
									_player.m_150109_().m_6596_();
							}
							if (world instanceof Level _level) {
								if (!_level.m_5776_()) {
									_level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()),
											ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.arrow.shoot")), SoundSource.HOSTILE, 2, 1);
								} else {
									_level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
											ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.arrow.shoot")), SoundSource.HOSTILE, 2, 1, false);
								}
							}
							// The arrow needs m_5448_ to still be a LivingEntity passing m_6084_
							// at release; the draw frames above ran without that check.
							if (((entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null) instanceof LivingEntity) && ((entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null).m_6084_())) {
								distanceTo = entity.m_20270_(target);
								target = (entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null);
								if (world instanceof ServerLevel projectileLevel) {
									Projectile _entityToSpawn = new Object() {
										// Builds an Arrow of EntityType.f_20548_ and passes
										// shooter, damage and knockback to m_5602_, m_36781_ and
										// m_36735_, in that order. Here damage is 2.5 and
										// knockback 0.
										public Projectile getArrow(Level level, Entity shooter, float damage, int knockback) {
											AbstractArrow entityToSpawn = new Arrow(EntityType.f_20548_, level);
											entityToSpawn.m_5602_(shooter);
											entityToSpawn.m_36781_(damage);
											entityToSpawn.m_36735_(knockback);
											return entityToSpawn;
										}
									}.getArrow(projectileLevel, entity, 2.5f, 0);
									// The projectile starts at the entity's coordinates, raised by
									// 0.7 of its m_20206_. It is sent with m_6686_ along the
									// CalculateViewVector results for m_146908_ and m_146909_,
									// which the aim at the top of this block refreshed this call,
									// with 2 and 0 as the last two arguments.
									_entityToSpawn.m_6034_(entity.m_20185_(), entity.m_20186_() + (entity.m_20206_() * 0.7), entity.m_20189_());
									_entityToSpawn.m_6686_(CalculateViewVectorXProcedure.execute(0, entity.m_146908_()), CalculateViewVectorYProcedure.execute(0, entity.m_146909_()),
											CalculateViewVectorZProcedure.execute(0, entity.m_146908_()), 2, 0);
									// Spawning happens only on a ServerLevel; on any other world
									// type the shot is skipped, but the bow still resets below.
									projectileLevel.m_7967_(_entityToSpawn);
								}
							}
							entity.getPersistentData().m_128347_("bow", 0);
							entity.getPersistentData().m_128379_("ATKstart", false);
							entity.getPersistentData().m_128347_("actCount", 0);
						}
					}
					if (entity.getPersistentData().m_128459_("crossbow") > 0) {
						if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
							_entity.m_7292_(new MobEffectInstance(BetterDungeonsModMobEffects.STOPPED.get(), 1, 0, false, false));
						if (((entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null) instanceof LivingEntity) && ((entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null).m_6084_())) {
							{
								Entity _target = (entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null);
								entity.m_7618_(EntityAnchorArgument.Anchor.EYES,
										new Vec3(_target.m_20185_(), _target.m_20186_() + _target.m_20206_() * 0.725, _target.m_20189_()));
							}
						}
						// The crossbow draw spans 60 calls. FRAME_2 and the middle loading sound
						// come on 1, FRAME_3 on 11, FRAME_4 on 21, FRAME_5 and the end loading
						// sound on 41, and the release on 61.
						if (entity.getPersistentData().m_128459_("crossbow") == 1) {
							if (entity instanceof LivingEntity _entity) {
								ItemStack _setstack = new ItemStack(BetterDungeonsModItems.BETTER_DUNGEONS_CROSSBOW_FRAME_2.get()).m_41777_();
								_setstack.m_41764_(1);
								_entity.m_21008_(InteractionHand.MAIN_HAND, _setstack);
								if (_entity instanceof Player _player)
									_player.m_150109_().m_6596_();
							}
							if (world instanceof Level _level) {
								if (!_level.m_5776_()) {
									_level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()),
											ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("item.crossbow.loading_middle")), SoundSource.HOSTILE, 1, 1);
								} else {
									_level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
											ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("item.crossbow.loading_middle")), SoundSource.HOSTILE, 1, 1, false);
								}
							}
						}
						if (entity.getPersistentData().m_128459_("crossbow") == 11) {
							if (entity instanceof LivingEntity _entity) {
								ItemStack _setstack = new ItemStack(BetterDungeonsModItems.BETTER_DUNGEONS_CROSSBOW_FRAME_3.get()).m_41777_();
								_setstack.m_41764_(1);
								_entity.m_21008_(InteractionHand.MAIN_HAND, _setstack);
								if (_entity instanceof Player _player)
									_player.m_150109_().m_6596_();
							}
						}
						if (entity.getPersistentData().m_128459_("crossbow") == 21) {
							if (entity instanceof LivingEntity _entity) {
								ItemStack _setstack = new ItemStack(BetterDungeonsModItems.BETTER_DUNGEONS_CROSSBOW_FRAME_4.get()).m_41777_();
								_setstack.m_41764_(1);
								_entity.m_21008_(InteractionHand.MAIN_HAND, _setstack);
								if (_entity instanceof Player _player)
									_player.m_150109_().m_6596_();
							}
						}
						if (entity.getPersistentData().m_128459_("crossbow") == 41) {
							if (entity instanceof LivingEntity _entity) {
								ItemStack _setstack = new ItemStack(BetterDungeonsModItems.BETTER_DUNGEONS_CROSSBOW_FRAME_5.get()).m_41777_();
								_setstack.m_41764_(1);
								_entity.m_21008_(InteractionHand.MAIN_HAND, _setstack);
								if (_entity instanceof Player _player)
									_player.m_150109_().m_6596_();
							}
							if (world instanceof Level _level) {
								if (!_level.m_5776_()) {
									_level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()),
											ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("item.crossbow.loading_end")), SoundSource.HOSTILE, 1, 1);
								} else {
									_level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
											ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("item.crossbow.loading_end")), SoundSource.HOSTILE, 1, 1, false);
								}
							}
						}
						// Release at 61: FRAME_1 returns to MAIN_HAND and an arrow with damage 3.5
						// and knockback 0 is fired from the same spawn point, with the same last
						// arguments, as the bow's. actCount resets to 0, so the next crossbow
						// start needs 10 idle calls.
						if (entity.getPersistentData().m_128459_("crossbow") >= 61) {
							if (entity instanceof DryadGruntEntity) {
								((DryadGruntEntity) entity).setAnimation("empty");
							}
							if (entity instanceof LivingEntity _entity) {
								ItemStack _setstack = new ItemStack(BetterDungeonsModItems.BETTER_DUNGEONS_CROSSBOW_FRAME_1.get()).m_41777_();
								_setstack.m_41764_(1);
								_entity.m_21008_(InteractionHand.MAIN_HAND, _setstack);
								if (_entity instanceof Player _player)
									_player.m_150109_().m_6596_();
							}
							if (world instanceof Level _level) {
								if (!_level.m_5776_()) {
									_level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()),
											ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("item.crossbow.shoot")), SoundSource.HOSTILE, 2, 1);
								} else {
									_level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
											ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("item.crossbow.shoot")), SoundSource.HOSTILE, 2, 1, false);
								}
							}
							// Same release check as the bow: a lost target means a full 60-call
							// draw that ends with no arrow.
							if (((entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null) instanceof LivingEntity) && ((entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null).m_6084_())) {
								if (world instanceof ServerLevel projectileLevel) {
									Projectile _entityToSpawn = new Object() {
										public Projectile getArrow(Level level, Entity shooter, float damage, int knockback) {
											AbstractArrow entityToSpawn = new Arrow(EntityType.f_20548_, level);
											entityToSpawn.m_5602_(shooter);
											entityToSpawn.m_36781_(damage);
											entityToSpawn.m_36735_(knockback);
											return entityToSpawn;
										}
									}.getArrow(projectileLevel, entity, 3.5f, 0);
									_entityToSpawn.m_6034_(entity.m_20185_(), entity.m_20186_() + (entity.m_20206_() * 0.7), entity.m_20189_());
									_entityToSpawn.m_6686_(CalculateViewVectorXProcedure.execute(0, entity.m_146908_()), CalculateViewVectorYProcedure.execute(0, entity.m_146909_()),
											CalculateViewVectorZProcedure.execute(0, entity.m_146908_()), 2, 0);
									projectileLevel.m_7967_(_entityToSpawn);
								}
							}
							entity.getPersistentData().m_128347_("crossbow", 0);
							entity.getPersistentData().m_128379_("ATKstart", false);
							entity.getPersistentData().m_128347_("actCount", 0);
						}
					}
					if (entity.getPersistentData().m_128459_("pistol") > 0) {
						if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
							_entity.m_7292_(new MobEffectInstance(BetterDungeonsModMobEffects.STOPPED.get(), 1, 0, false, false));
						if (((entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null) instanceof LivingEntity) && ((entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null).m_6084_())) {
							{
								Entity _target = (entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null);
								entity.m_7618_(EntityAnchorArgument.Anchor.EYES,
										new Vec3(_target.m_20185_(), _target.m_20186_() + _target.m_20206_() * 0.725, _target.m_20189_()));
							}
						}
						// The pistol fires on exactly 14. If the target is invalid on that one
						// call, no bullet is fired and the action just runs out at 26.
						if (entity.getPersistentData().m_128459_("pistol") == 14) {
							if (world instanceof Level _level) {
								if (!_level.m_5776_()) {
									_level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()),
											ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.iron_golem.hurt")), SoundSource.HOSTILE, 3, 3);
								} else {
									_level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
											ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.iron_golem.hurt")), SoundSource.HOSTILE, 3, 3, false);
								}
							}
							if (((entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null) instanceof LivingEntity) && ((entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null).m_6084_())) {
								distanceTo = entity.m_20270_(target);
								target = (entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null);
								if (world instanceof ServerLevel projectileLevel) {
									Projectile _entityToSpawn = new Object() {
										public Projectile getArrow(Level level, Entity shooter, float damage, int knockback) {
											// Bullets are BulletEntityEntity instances with damage
											// 2, knockback 0 and m_20225_(true). They leave with 3
											// and 0 as m_6686_'s last arguments, a larger fourth
											// argument than the bow's 2.
											AbstractArrow entityToSpawn = new BulletEntityEntity(BetterDungeonsModEntities.BULLET_ENTITY.get(), level);
											entityToSpawn.m_5602_(shooter);
											entityToSpawn.m_36781_(damage);
											entityToSpawn.m_36735_(knockback);
											entityToSpawn.m_20225_(true);
											return entityToSpawn;
										}
									}.getArrow(projectileLevel, entity, 2, 0);
									_entityToSpawn.m_6034_(entity.m_20185_(), entity.m_20186_() + (entity.m_20206_() * 0.7), entity.m_20189_());
									_entityToSpawn.m_6686_(CalculateViewVectorXProcedure.execute(0, entity.m_146908_()), CalculateViewVectorYProcedure.execute(0, entity.m_146909_()),
											CalculateViewVectorZProcedure.execute(0, entity.m_146908_()), 3, 0);
									projectileLevel.m_7967_(_entityToSpawn);
								}
							}
						}
						// Ends at 26 with actCount 0 and no DLY, so with the target kept in range,
						// pistol starts come 25 + 10 = 35 calls apart.
						if (entity.getPersistentData().m_128459_("pistol") >= 26) {
							if (entity instanceof DryadGruntEntity) {
								((DryadGruntEntity) entity).setAnimation("empty");
							}
							entity.getPersistentData().m_128347_("pistol", 0);
							entity.getPersistentData().m_128379_("ATKstart", false);
							entity.getPersistentData().m_128347_("actCount", 0);
						}
					}
					if (entity.getPersistentData().m_128459_("rifle") > 0) {
						if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
							_entity.m_7292_(new MobEffectInstance(BetterDungeonsModMobEffects.STOPPED.get(), 1, 0, false, false));
						if (((entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null) instanceof LivingEntity) && ((entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null).m_6084_())) {
							{
								Entity _target = (entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null);
								entity.m_7618_(EntityAnchorArgument.Anchor.EYES,
										new Vec3(_target.m_20185_(), _target.m_20186_() + _target.m_20206_() * 0.725, _target.m_20189_()));
							}
						}
						// The rifle fires on exactly 19, with the generic explode sound.
						if (entity.getPersistentData().m_128459_("rifle") == 19) {
							if (world instanceof Level _level) {
								if (!_level.m_5776_()) {
									_level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()),
											ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.explode")), SoundSource.HOSTILE, 3, 3);
								} else {
									_level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
											ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.explode")), SoundSource.HOSTILE, 3, 3, false);
								}
							}
							if (((entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null) instanceof LivingEntity) && ((entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null).m_6084_())) {
								distanceTo = entity.m_20270_(target);
								target = (entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null);
								if (world instanceof ServerLevel projectileLevel) {
									Projectile _entityToSpawn = new Object() {
										public Projectile getArrow(Level level, Entity shooter, float damage, int knockback) {
											// Rifle bullets use damage 3.5 and knockback 2, the
											// only nonzero knockback argument in this method.
											AbstractArrow entityToSpawn = new BulletEntityEntity(BetterDungeonsModEntities.BULLET_ENTITY.get(), level);
											entityToSpawn.m_5602_(shooter);
											entityToSpawn.m_36781_(damage);
											entityToSpawn.m_36735_(knockback);
											entityToSpawn.m_20225_(true);
											return entityToSpawn;
										}
									}.getArrow(projectileLevel, entity, 3.5f, 2);
									_entityToSpawn.m_6034_(entity.m_20185_(), entity.m_20186_() + (entity.m_20206_() * 0.7), entity.m_20189_());
									_entityToSpawn.m_6686_(CalculateViewVectorXProcedure.execute(0, entity.m_146908_()), CalculateViewVectorYProcedure.execute(0, entity.m_146909_()),
											CalculateViewVectorZProcedure.execute(0, entity.m_146908_()), 3, 0);
									projectileLevel.m_7967_(_entityToSpawn);
								}
							}
						}
						if (entity.getPersistentData().m_128459_("rifle") >= 41) {
							if (entity instanceof DryadGruntEntity) {
								((DryadGruntEntity) entity).setAnimation("empty");
							}
							entity.getPersistentData().m_128347_("rifle", 0);
							entity.getPersistentData().m_128379_("ATKstart", false);
							// Writing -10 instead of 0 lengthens the wait, since actCount must
							// climb for 30 idle calls to get back to 20. Worked example: a rifle
							// takes 40 calls from start to end, so shots come 70 calls apart with
							// the target kept in range.
							entity.getPersistentData().m_128347_("actCount", -10);
						}
					}
					if (entity.getPersistentData().m_128459_("trident") > 0) {
						if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
							_entity.m_7292_(new MobEffectInstance(BetterDungeonsModMobEffects.STOPPED.get(), 1, 0, false, false));
						if (((entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null) instanceof LivingEntity) && ((entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null).m_6084_())) {
							{
								Entity _target = (entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null);
								entity.m_7618_(EntityAnchorArgument.Anchor.EYES,
										new Vec3(_target.m_20185_(), _target.m_20186_() + _target.m_20206_() * 0.725, _target.m_20189_()));
							}
						}
						// The trident is thrown on exactly 13.
						if (entity.getPersistentData().m_128459_("trident") == 13) {
							if (world instanceof Level _level) {
								if (!_level.m_5776_()) {
									_level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()),
											ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("item.trident.throw")), SoundSource.HOSTILE, 1, 1);
								} else {
									_level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
											ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("item.trident.throw")), SoundSource.HOSTILE, 1, 1, false);
								}
							}
							if (((entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null) instanceof LivingEntity) && ((entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null).m_6084_())) {
								distanceTo = entity.m_20270_(target);
								target = (entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null);
								if (world instanceof ServerLevel projectileLevel) {
									Projectile _entityToSpawn = new Object() {
										public Projectile getArrow(Level level, Entity shooter, float damage, int knockback) {
											// BDTridentEntity is spawned with damage and knockback
											// 0 and m_20225_(true); any harm it does depends on
											// that entity type.
											AbstractArrow entityToSpawn = new BDTridentEntity(BetterDungeonsModEntities.BD_TRIDENT.get(), level);
											entityToSpawn.m_5602_(shooter);
											entityToSpawn.m_36781_(damage);
											entityToSpawn.m_36735_(knockback);
											entityToSpawn.m_20225_(true);
											return entityToSpawn;
										}
									}.getArrow(projectileLevel, entity, 0, 0);
									_entityToSpawn.m_6034_(entity.m_20185_(), entity.m_20186_() + (entity.m_20206_() * 0.7), entity.m_20189_());
									_entityToSpawn.m_6686_(CalculateViewVectorXProcedure.execute(0, entity.m_146908_()), CalculateViewVectorYProcedure.execute(0, entity.m_146909_()),
											CalculateViewVectorZProcedure.execute(0, entity.m_146908_()), 2, 0);
									projectileLevel.m_7967_(_entityToSpawn);
								}
							}
						}
						if (entity.getPersistentData().m_128459_("trident") >= 26) {
							if (entity instanceof DryadGruntEntity) {
								((DryadGruntEntity) entity).setAnimation("empty");
							}
							entity.getPersistentData().m_128347_("trident", 0);
							entity.getPersistentData().m_128379_("ATKstart", false);
							entity.getPersistentData().m_128347_("actCount", 0);
							// The trident writes DLY 10 as well as actCount 0. DLY only gates
							// melee starts, so it delays a swing, not the next trident, which
							// needs 40 idle calls.
							entity.getPersistentData().m_128347_("DLY", 10);
						}
					}
					if (entity.getPersistentData().m_128459_("throw") > 0) {
						if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
							_entity.m_7292_(new MobEffectInstance(BetterDungeonsModMobEffects.STOPPED.get(), 1, 0, false, false));
						if (((entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null) instanceof LivingEntity) && ((entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null).m_6084_())) {
							{
								Entity _target = (entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null);
								entity.m_7618_(EntityAnchorArgument.Anchor.EYES,
										new Vec3(_target.m_20185_(), _target.m_20186_() + _target.m_20206_() * 0.725, _target.m_20189_()));
							}
						}
						// Release on 9, the earliest ranged release in this method.
						if (entity.getPersistentData().m_128459_("throw") == 9) {
							if (world instanceof Level _level) {
								if (!_level.m_5776_()) {
									_level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()),
											ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.splash_potion.throw")), SoundSource.HOSTILE, 1, 1);
								} else {
									_level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
											ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.splash_potion.throw")), SoundSource.HOSTILE, 1, 1, false);
								}
							}
							if (((entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null) instanceof LivingEntity) && ((entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null).m_6084_())) {
								// target still holds this call's m_5448_ result from the check
								// near the top, so the distanceTo recomputed here is current and
								// feeds the pitch argument below.
								distanceTo = entity.m_20270_(target);
								target = (entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null);
								// The offhand item decides which projectile is thrown; the pitch is lowered by the distance to the target
								if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_).m_41720_() == BetterDungeonsModItems.GRANADE.get()) {
									if (world instanceof ServerLevel projectileLevel) {
										Projectile _entityToSpawn = new Object() {
											public Projectile getArrow(Level level, Entity shooter, float damage, int knockback) {
												AbstractArrow entityToSpawn = new ThrowedGranadeEntity(BetterDungeonsModEntities.THROWED_GRANADE.get(), level);
												entityToSpawn.m_5602_(shooter);
												entityToSpawn.m_36781_(damage);
												entityToSpawn.m_36735_(knockback);
												entityToSpawn.m_20225_(true);
												return entityToSpawn;
											}
										}.getArrow(projectileLevel, entity, 0, 0);
										_entityToSpawn.m_6034_(entity.m_20185_(), entity.m_20186_() + (entity.m_20206_() * 0.7), entity.m_20189_());
										// The pitch argument is m_146909_ minus distanceTo. Worked
										// example: with m_146909_ at 0 and the target 8 away, the
										// procedure receives -8, and a farther target gives a more
										// negative value. All six throwables use 0.8 and 0 as the
										// last arguments.
										_entityToSpawn.m_6686_(CalculateViewVectorXProcedure.execute(0, entity.m_146908_()), CalculateViewVectorYProcedure.execute(0, entity.m_146909_() - distanceTo), CalculateViewVectorZProcedure.execute(0, entity.m_146908_()), 0.8f, 0);
										projectileLevel.m_7967_(_entityToSpawn);
									}
								} else if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_).m_41720_() == BetterDungeonsModItems.POISON_FLASK.get()) {
									if (world instanceof ServerLevel projectileLevel) {
										Projectile _entityToSpawn = new Object() {
											public Projectile getArrow(Level level, Entity shooter, float damage, int knockback) {
												AbstractArrow entityToSpawn = new ThrowedPoisonFlaskEntity(BetterDungeonsModEntities.THROWED_POISON_FLASK.get(), level);
												entityToSpawn.m_5602_(shooter);
												entityToSpawn.m_36781_(damage);
												entityToSpawn.m_36735_(knockback);
												entityToSpawn.m_20225_(true);
												return entityToSpawn;
											}
										}.getArrow(projectileLevel, entity, 0, 0);
										_entityToSpawn.m_6034_(entity.m_20185_(), entity.m_20186_() + (entity.m_20206_() * 0.7), entity.m_20189_());
										_entityToSpawn.m_6686_(CalculateViewVectorXProcedure.execute(0, entity.m_146908_()), CalculateViewVectorYProcedure.execute(0, entity.m_146909_() - distanceTo), CalculateViewVectorZProcedure.execute(0, entity.m_146908_()), 0.8f, 0);
										projectileLevel.m_7967_(_entityToSpawn);
									}
								} else if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_).m_41720_() == BetterDungeonsModItems.ATTACK_FLASK.get()) {
									if (world instanceof ServerLevel projectileLevel) {
										Projectile _entityToSpawn = new Object() {
											public Projectile getArrow(Level level, Entity shooter, float damage, int knockback) {
												AbstractArrow entityToSpawn = new ThrowedAttackFlaskEntity(BetterDungeonsModEntities.THROWED_ATTACK_FLASK.get(), level);
												entityToSpawn.m_5602_(shooter);
												entityToSpawn.m_36781_(damage);
												entityToSpawn.m_36735_(knockback);
												entityToSpawn.m_20225_(true);
												return entityToSpawn;
											}
										}.getArrow(projectileLevel, entity, 0, 0);
										_entityToSpawn.m_6034_(entity.m_20185_(), entity.m_20186_() + (entity.m_20206_() * 0.7), entity.m_20189_());
										_entityToSpawn.m_6686_(CalculateViewVectorXProcedure.execute(0, entity.m_146908_()), CalculateViewVectorYProcedure.execute(0, entity.m_146909_() - distanceTo), CalculateViewVectorZProcedure.execute(0, entity.m_146908_()), 0.8f, 0);
										projectileLevel.m_7967_(_entityToSpawn);
									}
								} else if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_).m_41720_() == BetterDungeonsModItems.SLOWNESS_FLASK.get()) {
									if (world instanceof ServerLevel projectileLevel) {
										Projectile _entityToSpawn = new Object() {
											public Projectile getArrow(Level level, Entity shooter, float damage, int knockback) {
												AbstractArrow entityToSpawn = new ThrowedSlownessFlaskEntity(BetterDungeonsModEntities.THROWED_SLOWNESS_FLASK.get(), level);
												entityToSpawn.m_5602_(shooter);
												entityToSpawn.m_36781_(damage);
												entityToSpawn.m_36735_(knockback);
												entityToSpawn.m_20225_(true);
												return entityToSpawn;
											}
										}.getArrow(projectileLevel, entity, 0, 0);
										_entityToSpawn.m_6034_(entity.m_20185_(), entity.m_20186_() + (entity.m_20206_() * 0.7), entity.m_20189_());
										_entityToSpawn.m_6686_(CalculateViewVectorXProcedure.execute(0, entity.m_146908_()), CalculateViewVectorYProcedure.execute(0, entity.m_146909_() - distanceTo), CalculateViewVectorZProcedure.execute(0, entity.m_146908_()), 0.8f, 0);
										projectileLevel.m_7967_(_entityToSpawn);
									}
								} else if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_).m_41720_() == BetterDungeonsModItems.WEAKNESS_FLASK.get()) {
									if (world instanceof ServerLevel projectileLevel) {
										Projectile _entityToSpawn = new Object() {
											public Projectile getArrow(Level level, Entity shooter, float damage, int knockback) {
												AbstractArrow entityToSpawn = new ThrowedWeaknessFlaskEntity(BetterDungeonsModEntities.THROWED_WEAKNESS_FLASK.get(), level);
												entityToSpawn.m_5602_(shooter);
												entityToSpawn.m_36781_(damage);
												entityToSpawn.m_36735_(knockback);
												entityToSpawn.m_20225_(true);
												return entityToSpawn;
											}
										}.getArrow(projectileLevel, entity, 0, 0);
										_entityToSpawn.m_6034_(entity.m_20185_(), entity.m_20186_() + (entity.m_20206_() * 0.7), entity.m_20189_());
										_entityToSpawn.m_6686_(CalculateViewVectorXProcedure.execute(0, entity.m_146908_()), CalculateViewVectorYProcedure.execute(0, entity.m_146909_() - distanceTo), CalculateViewVectorZProcedure.execute(0, entity.m_146908_()), 0.8f, 0);
										projectileLevel.m_7967_(_entityToSpawn);
									}
								} else if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_).m_41720_() == BetterDungeonsModItems.WITHER_FLASK.get()) {
									if (world instanceof ServerLevel projectileLevel) {
										Projectile _entityToSpawn = new Object() {
											public Projectile getArrow(Level level, Entity shooter, float damage, int knockback) {
												AbstractArrow entityToSpawn = new ThrowedWitherFlaskEntity(BetterDungeonsModEntities.THROWED_WITHER_FLASK.get(), level);
												entityToSpawn.m_5602_(shooter);
												entityToSpawn.m_36781_(damage);
												entityToSpawn.m_36735_(knockback);
												entityToSpawn.m_20225_(true);
												return entityToSpawn;
											}
										}.getArrow(projectileLevel, entity, 0, 0);
										_entityToSpawn.m_6034_(entity.m_20185_(), entity.m_20186_() + (entity.m_20206_() * 0.7), entity.m_20189_());
										_entityToSpawn.m_6686_(CalculateViewVectorXProcedure.execute(0, entity.m_146908_()), CalculateViewVectorYProcedure.execute(0, entity.m_146909_() - distanceTo), CalculateViewVectorZProcedure.execute(0, entity.m_146908_()), 0.8f, 0);
										projectileLevel.m_7967_(_entityToSpawn);
									}
								}
							}
						}
						// Ends at 16 with actCount 0 and DLY 10. If the m_21206_ item matched none
						// of the six, the action still plays its sound and ends with nothing
						// thrown.
						if (entity.getPersistentData().m_128459_("throw") >= 16) {
							if (entity instanceof DryadGruntEntity) {
								((DryadGruntEntity) entity).setAnimation("empty");
							}
							entity.getPersistentData().m_128347_("throw", 0);
							entity.getPersistentData().m_128379_("ATKstart", false);
							entity.getPersistentData().m_128347_("actCount", 0);
							entity.getPersistentData().m_128347_("DLY", 10);
						}
					}
					if (entity.getPersistentData().m_128459_("magic") > 0) {
						if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
							_entity.m_7292_(new MobEffectInstance(BetterDungeonsModMobEffects.STOPPED.get(), 1, 0, false, false));
						if (((entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null) instanceof LivingEntity) && ((entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null).m_6084_())) {
							{
								Entity _target = (entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null);
								entity.m_7618_(EntityAnchorArgument.Anchor.EYES,
										new Vec3(_target.m_20185_(), _target.m_20186_() + _target.m_20206_() * 0.725, _target.m_20189_()));
							}
						}
						// Frame 1 plays both cast sounds at once; the projectile waits for the end
						// frame, 30 calls later.
						if (entity.getPersistentData().m_128459_("magic") == 1) {
							if (world instanceof Level _level) {
								if (!_level.m_5776_()) {
									_level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()),
											ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("better_dungeons:dryad_cast")), SoundSource.HOSTILE, 2, 1);
								} else {
									_level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
											ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("better_dungeons:dryad_cast")), SoundSource.HOSTILE, 2, 1, false);
								}
							}
							if (world instanceof Level _level) {
								if (!_level.m_5776_()) {
									_level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()),
											ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.evoker.prepare_attack")), SoundSource.HOSTILE, 2, 1);
								} else {
									_level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
											ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.evoker.prepare_attack")), SoundSource.HOSTILE, 2, 1, false);
								}
							}
						}
						// Ends at 31 with actCount 0 and no DLY, so with the target kept in range,
						// magic starts come 30 + 20 = 50 calls apart.
						if (entity.getPersistentData().m_128459_("magic") >= 31) {
							if (entity instanceof DryadGruntEntity) {
								((DryadGruntEntity) entity).setAnimation("empty");
							}
							entity.getPersistentData().m_128347_("magic", 0);
							entity.getPersistentData().m_128379_("ATKstart", false);
							entity.getPersistentData().m_128347_("actCount", 0);
							// The shot is chosen at the end frame from the m_21205_ item and needs
							// a valid target; an item outside the five staffs ends the action with
							// no shot. The counter and flags are cleared just before, which does
							// not affect the shot, since nothing below reads them.
							if (((entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null) instanceof LivingEntity) && ((entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null).m_6084_())) {
								if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() == BetterDungeonsModItems.VAMPIRIC_STAFF.get()) {
									if (world instanceof Level _level) {
										if (!_level.m_5776_()) {
											_level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()),
													ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.evoker.cast_spell")), SoundSource.HOSTILE, 2, 1);
										} else {
											_level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
													ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.evoker.cast_spell")), SoundSource.HOSTILE, 2, 1, false);
										}
									}
									// Vampiric shots use 1.1 and 0 as m_6686_'s last arguments, as
									// do flame and wind; thunder uses 2.
									if (world instanceof ServerLevel projectileLevel) {
										Projectile _entityToSpawn = new Object() {
											public Projectile getArrow(Level level, Entity shooter, float damage, int knockback) {
												AbstractArrow entityToSpawn = new VampiricMagicProjectileEntity(BetterDungeonsModEntities.VAMPIRIC_MAGIC_PROJECTILE.get(), level);
												entityToSpawn.m_5602_(shooter);
												entityToSpawn.m_36781_(damage);
												entityToSpawn.m_36735_(knockback);
												entityToSpawn.m_20225_(true);
												return entityToSpawn;
											}
										}.getArrow(projectileLevel, entity, 0, 0);
										_entityToSpawn.m_6034_(entity.m_20185_(), entity.m_20186_() + (entity.m_20206_() * 0.7), entity.m_20189_());
										_entityToSpawn.m_6686_(CalculateViewVectorXProcedure.execute(0, entity.m_146908_()), CalculateViewVectorYProcedure.execute(0, entity.m_146909_()), CalculateViewVectorZProcedure.execute(0, entity.m_146908_()), 1.1f, 0);
										projectileLevel.m_7967_(_entityToSpawn);
									}
								} else if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() == BetterDungeonsModItems.FLAME_STAFF.get()) {
									if (world instanceof Level _level) {
										if (!_level.m_5776_()) {
											_level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()),
													ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("item.firecharge.use")), SoundSource.HOSTILE, 2, 1);
										} else {
											_level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
													ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("item.firecharge.use")), SoundSource.HOSTILE, 2, 1, false);
										}
									}
									if (world instanceof ServerLevel projectileLevel) {
										Projectile _entityToSpawn = new Object() {
											public Projectile getArrow(Level level, Entity shooter, float damage, int knockback) {
												AbstractArrow entityToSpawn = new FlameMagicProjectileEntity(BetterDungeonsModEntities.FLAME_MAGIC_PROJECTILE.get(), level);
												entityToSpawn.m_5602_(shooter);
												entityToSpawn.m_36781_(damage);
												entityToSpawn.m_36735_(knockback);
												entityToSpawn.m_20225_(true);
												return entityToSpawn;
											}
										}.getArrow(projectileLevel, entity, 0, 0);
										_entityToSpawn.m_6034_(entity.m_20185_(), entity.m_20186_() + (entity.m_20206_() * 0.7), entity.m_20189_());
										_entityToSpawn.m_6686_(CalculateViewVectorXProcedure.execute(0, entity.m_146908_()), CalculateViewVectorYProcedure.execute(0, entity.m_146909_()), CalculateViewVectorZProcedure.execute(0, entity.m_146908_()), 1.1f, 0);
										projectileLevel.m_7967_(_entityToSpawn);
									}
								} else if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() == BetterDungeonsModItems.TOXIC_STAFF.get()) {
									if (world instanceof Level _level) {
										if (!_level.m_5776_()) {
											_level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()),
													ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.llama.spit")), SoundSource.HOSTILE, 2, 1);
										} else {
											_level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
													ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.llama.spit")), SoundSource.HOSTILE, 2, 1, false);
										}
									}
									// Only the toxic shot recomputes distanceTo and lowers its
									// pitch argument by it, using 0.8 like the throwables.
									distanceTo = entity.m_20270_(target);
									target = (entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null);
									if (world instanceof ServerLevel projectileLevel) {
										Projectile _entityToSpawn = new Object() {
											public Projectile getArrow(Level level, Entity shooter, float damage, int knockback) {
												AbstractArrow entityToSpawn = new ToxicMagicProjectileEntity(BetterDungeonsModEntities.TOXIC_MAGIC_PROJECTILE.get(), level);
												entityToSpawn.m_5602_(shooter);
												entityToSpawn.m_36781_(damage);
												entityToSpawn.m_36735_(knockback);
												entityToSpawn.m_20225_(true);
												return entityToSpawn;
											}
										}.getArrow(projectileLevel, entity, 0, 0);
										_entityToSpawn.m_6034_(entity.m_20185_(), entity.m_20186_() + (entity.m_20206_() * 0.7), entity.m_20189_());
										_entityToSpawn.m_6686_(CalculateViewVectorXProcedure.execute(0, entity.m_146908_()), CalculateViewVectorYProcedure.execute(0, entity.m_146909_() - distanceTo), CalculateViewVectorZProcedure.execute(0, entity.m_146908_()), 0.8f, 0);
										projectileLevel.m_7967_(_entityToSpawn);
									}
								} else if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() == BetterDungeonsModItems.THUNDER_STAFF.get()) {
									if (world instanceof Level _level) {
										if (!_level.m_5776_()) {
											_level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()),
													ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("better_dungeons:electricshockshort")), SoundSource.HOSTILE, 2, 1);
										} else {
											_level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
													ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("better_dungeons:electricshockshort")), SoundSource.HOSTILE, 2, 1, false);
										}
									}
									if (world instanceof ServerLevel projectileLevel) {
										Projectile _entityToSpawn = new Object() {
											public Projectile getArrow(Level level, Entity shooter, float damage, int knockback) {
												AbstractArrow entityToSpawn = new ThunderMagicThrowedEntity(BetterDungeonsModEntities.THUNDER_MAGIC_THROWED.get(), level);
												entityToSpawn.m_5602_(shooter);
												entityToSpawn.m_36781_(damage);
												entityToSpawn.m_36735_(knockback);
												entityToSpawn.m_20225_(true);
												return entityToSpawn;
											}
										}.getArrow(projectileLevel, entity, 0, 0);
										_entityToSpawn.m_6034_(entity.m_20185_(), entity.m_20186_() + (entity.m_20206_() * 0.7), entity.m_20189_());
										_entityToSpawn.m_6686_(CalculateViewVectorXProcedure.execute(0, entity.m_146908_()), CalculateViewVectorYProcedure.execute(0, entity.m_146909_()), CalculateViewVectorZProcedure.execute(0, entity.m_146908_()), 2, 0);
										projectileLevel.m_7967_(_entityToSpawn);
									}
								} else if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() == BetterDungeonsModItems.WIND_STAFF.get()) {
									if (world instanceof Level _level) {
										if (!_level.m_5776_()) {
											_level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()),
													ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.arrow.shoot")), SoundSource.HOSTILE, 2, 1);
										} else {
											_level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
													ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.arrow.shoot")), SoundSource.HOSTILE, 2, 1, false);
										}
									}
									if (world instanceof ServerLevel projectileLevel) {
										Projectile _entityToSpawn = new Object() {
											public Projectile getArrow(Level level, Entity shooter, float damage, int knockback) {
												AbstractArrow entityToSpawn = new ThrowedWindChargeEntity(BetterDungeonsModEntities.THROWED_WIND_CHARGE.get(), level);
												entityToSpawn.m_5602_(shooter);
												entityToSpawn.m_36781_(damage);
												entityToSpawn.m_36735_(knockback);
												entityToSpawn.m_20225_(true);
												return entityToSpawn;
											}
										}.getArrow(projectileLevel, entity, 0, 0);
										_entityToSpawn.m_6034_(entity.m_20185_(), entity.m_20186_() + (entity.m_20206_() * 0.7), entity.m_20189_());
										_entityToSpawn.m_6686_(CalculateViewVectorXProcedure.execute(0, entity.m_146908_()), CalculateViewVectorYProcedure.execute(0, entity.m_146909_()), CalculateViewVectorZProcedure.execute(0, entity.m_146908_()), 1.1f, 0);
										projectileLevel.m_7967_(_entityToSpawn);
									}
								}
							}
						}
					}
					if (entity.getPersistentData().m_128459_("shield") > 0) {
						if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
							_entity.m_7292_(new MobEffectInstance(BetterDungeonsModMobEffects.STOPPED.get(), 1, 0, false, false));
						// The shield hits around the entity's own center, raised by 1, with an
						// m_82400_ value of 0.75. That is the smallest area in this method, and it
						// reaches targets on every side, not just ahead.
						if (entity.getPersistentData().m_128459_("shield") == 11) {
							theta = (entity.m_146908_() * (Math.PI / 180));
							theta = theta + Math.PI / 2;
							cosYaw = Math.cos(entity.m_146908_() * (Math.PI / 180));
							sinYaw = Math.sin(entity.m_146908_() * (Math.PI / 180));
							vecX = Math.cos(theta);
							vecZ = Math.sin(theta);
							{
								final Vec3 _center = new Vec3((entity.m_20185_()), entity.m_20186_() + 1, (entity.m_20189_()));
								List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(0.75), e -> true).stream().sorted(new Object() {
									Comparator<Entity> compareDistOf(double _x, double _y, double _z) {
										return Comparator.comparingDouble((Entity _entcnd) -> _entcnd.m_20275_(_x, _y, _z));
									}
								}.compareDistOf(_center.f_82479_, _center.f_82480_, _center.f_82481_)).toList();
								for (Entity entityiterator : _entfound) {
									if ((entityiterator instanceof LivingEntity) && !(entity == entityiterator)) {
										// Same team filter and Attributes.f_22281_ damage as the
										// melee swings.
										if (entity.getPersistentData().m_128461_("betterDungeonsTeam").isEmpty()) {
											entityiterator.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268566_), entity),
													(float) ((entity instanceof LivingEntity _livingEntity1143 && _livingEntity1143.m_21204_().m_22171_(Attributes.f_22281_))
															? _livingEntity1143.m_21051_(Attributes.f_22281_).m_22135_()
															: 0) * 1);
										} else if (entityiterator.getPersistentData().m_128461_("betterDungeonsTeam").isEmpty()) {
											if (entity.getPersistentData().m_128461_("betterDungeonsTeam").equals("teamPiglin") && (!(entityiterator instanceof PiglinBrute) || !(entityiterator instanceof Piglin))) {
												entityiterator.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268566_), entity),
														(float) ((entity instanceof LivingEntity _livingEntity1150 && _livingEntity1150.m_21204_().m_22171_(Attributes.f_22281_))
																? _livingEntity1150.m_21051_(Attributes.f_22281_).m_22135_()
																: 0) * 1);
											} else if (entity.getPersistentData().m_128461_("betterDungeonsTeam").equals("teamIllager")
													&& (!(entityiterator instanceof LivingEntity _livEnt && _livEnt.m_6336_() == MobType.f_21643_) || !(entityiterator instanceof Ravager)
															|| !(entityiterator instanceof Vex))) {
												entityiterator.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268566_), entity),
														(float) ((entity instanceof LivingEntity _livingEntity1157 && _livingEntity1157.m_21204_().m_22171_(Attributes.f_22281_))
																? _livingEntity1157.m_21051_(Attributes.f_22281_).m_22135_()
																: 0) * 1);
											} else if (entity.getPersistentData().m_128461_("betterDungeonsTeam").equals("teamZPiglin") && !(entityiterator instanceof ZombifiedPiglin)) {
												entityiterator.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268566_), entity),
														(float) ((entity instanceof LivingEntity _livingEntity1162 && _livingEntity1162.m_21204_().m_22171_(Attributes.f_22281_))
																? _livingEntity1162.m_21051_(Attributes.f_22281_).m_22135_()
																: 0) * 1);
											} else {
												entityiterator.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268566_), entity),
														(float) ((entity instanceof LivingEntity _livingEntity1165 && _livingEntity1165.m_21204_().m_22171_(Attributes.f_22281_))
																? _livingEntity1165.m_21051_(Attributes.f_22281_).m_22135_()
																: 0) * 1);
											}
										} else {
											if (!entity.getPersistentData().m_128461_("betterDungeonsTeam").equals(entityiterator.getPersistentData().m_128461_("betterDungeonsTeam"))) {
												entityiterator.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268566_), entity),
														(float) ((entity instanceof LivingEntity _livingEntity1170 && _livingEntity1170.m_21204_().m_22171_(Attributes.f_22281_))
																? _livingEntity1170.m_21051_(Attributes.f_22281_).m_22135_()
																: 0) * 1);
											}
										}
									}
								}
							}
						}
						// The end test is >= 11, so the shield ends on the same call as its hit.
						// Besides DLY 10, it clears actCount and healCount, delaying the next
						// ranged start and the next heal.
						if (entity.getPersistentData().m_128459_("shield") >= 11) {
							if (entity instanceof DryadGruntEntity) {
								((DryadGruntEntity) entity).setAnimation("empty");
							}
							entity.getPersistentData().m_128347_("shield", 0);
							entity.getPersistentData().m_128379_("ATKstart", false);
							entity.getPersistentData().m_128347_("DLY", 10);
							entity.getPersistentData().m_128347_("actCount", 0);
							entity.getPersistentData().m_128347_("healCount", 0);
						}
					}
					if (entity.getPersistentData().m_128459_("potion") > 0) {
						if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
							_entity.m_7292_(new MobEffectInstance(BetterDungeonsModMobEffects.STOPPED.get(), 1, 0, false, false));
						// The potion acts on 11 and ends at 21, holding the entity for 20 calls in
						// total.
						if (entity.getPersistentData().m_128459_("potion") == 11) {
							if (world instanceof Level _level) {
								if (!_level.m_5776_()) {
									_level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()),
											ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.wandering_trader.drink_potion")), SoundSource.HOSTILE,
											1, 1);
								} else {
									_level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
											ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.wandering_trader.drink_potion")), SoundSource.HOSTILE,
											1, 1, false);
								}
							}
							// m_21153_ receives m_21223_ plus 0.4 of m_21233_. Worked example:
							// with m_21233_ at 20 and m_21223_ at 3, it receives 11. The > 0 test
							// skips this if m_21223_ reached 0 during the ten calls of drinking.
							if (((entity instanceof LivingEntity _livEnt ? _livEnt.m_21223_() : -1) > 0)) {
								if (entity instanceof LivingEntity _entity)
									_entity.m_21153_((float) ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21223_() : -1)
											+ ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21233_() : -1) * 0.4)));
							}
						}
						if (entity.getPersistentData().m_128459_("potion") >= 21) {
							if (entity instanceof DryadGruntEntity) {
								((DryadGruntEntity) entity).setAnimation("empty");
							}
							// Ends at 21 with DLY 10 and clears actCount and healCount, so the
							// heal and ranged timers restart from zero after a drink.
							entity.getPersistentData().m_128347_("potion", 0);
							entity.getPersistentData().m_128379_("ATKstart", false);
							entity.getPersistentData().m_128347_("DLY", 10);
							entity.getPersistentData().m_128347_("actCount", 0);
							entity.getPersistentData().m_128347_("healCount", 0);
						}
					}
					if (entity.getPersistentData().m_128459_("heal") > 0) {
						if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
							_entity.m_7292_(new MobEffectInstance(BetterDungeonsModMobEffects.STOPPED.get(), 1, 0, false, false));
						// Nothing happens until heal reaches 31: the entity is held for 30 calls
						// and the heal lands on the end call.
						if (entity.getPersistentData().m_128459_("heal") >= 31) {
							// Heal and regenerate nearby members of the same team
							{
								// The center uses the x and z parameters with the entity's
								// m_20186_, and the box is m_82400_ of 5 around that point, so
								// reach is measured from the passed-in point.
								final Vec3 _center = new Vec3((x), (entity.m_20186_()), (z));
								List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(5), e -> true).stream().sorted(new Object() {
									Comparator<Entity> compareDistOf(double _x, double _y, double _z) {
										return Comparator.comparingDouble((Entity _entcnd) -> _entcnd.m_20275_(_x, _y, _z));
									}
								}.compareDistOf(_center.f_82479_, _center.f_82480_, _center.f_82481_)).toList();
								for (Entity entityiterator : _entfound) {
									// Entities with empty tags are skipped, then only exact tag
									// matches are affected, and the caster is excluded. Each match
									// gets m_21153_ of its m_21223_ plus 4, and
									// MobEffects.f_19605_ for 100 with amplifier 1. Worked
									// example: an ally at 10 is set to 14.
									if (!(entity == entityiterator) && !(entityiterator.getPersistentData().m_128461_("betterDungeonsTeam").isEmpty())) {
										if (entity.getPersistentData().m_128461_("betterDungeonsTeam").equals(entityiterator.getPersistentData().m_128461_("betterDungeonsTeam"))) {
											if (entityiterator instanceof LivingEntity _entity)
												_entity.m_21153_((float) ((entityiterator instanceof LivingEntity _livEnt ? _livEnt.m_21223_() : -1) + 4));
											if (entityiterator instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
												_entity.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 100, 1, false, (true)));
										}
									}
								}
							}
							// Particles of ParticleTypes.f_123750_ are sent only on a ServerLevel,
							// at the same x, z and m_20186_ as the heal center, passing 60 and
							// three 1.25 values.
							if (world instanceof ServerLevel _level)
								_level.m_8767_(ParticleTypes.f_123750_, x, (entity.m_20186_()), z, 60, 1.25, 1.25, 1.25, 0);
							if (entity instanceof DryadGruntEntity) {
								((DryadGruntEntity) entity).setAnimation("empty");
							}
							entity.getPersistentData().m_128347_("heal", 0);
							entity.getPersistentData().m_128379_("ATKstart", false);
							// Setting potionUsable true closes the low-health potion branch, so
							// after a heal the entity no longer drinks. DLY 10 and actCount 0 also
							// delay the next melee and ranged starts.
							entity.getPersistentData().m_128379_("potionUsable", true);
							entity.getPersistentData().m_128347_("DLY", 10);
							entity.getPersistentData().m_128347_("actCount", 0);
							// The cast_spell sound plays on the end call, when the heal lands, 30
							// calls after the two start sounds.
							if (world instanceof Level _level) {
								if (!_level.m_5776_()) {
									_level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()),
											ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.evoker.cast_spell")), SoundSource.HOSTILE, 2, 1);
								} else {
									_level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
											ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.evoker.cast_spell")), SoundSource.HOSTILE, 2, 1, false);
								}
							}
						}
					}
				}
			}
		}
	}
}
