/*
 * Runs one call's worth of combat behaviour for a mob on the zombie team, keeping every timer,
 * counter and flag in the entity's persistent data under string keys. Each call first advances
 * every action timer above 0. Then, when world.m_5776_() is false, it starts at most one new
 * action: the low-health drink, the heal spell, a ranged or thrown attack, or a melee swing,
 * chosen from the held items and distanceTo the m_5448_ target. Finally it plays out whichever
 * timers are running, with effects, sounds, hitboxes, projectiles and item swaps keyed to exact
 * timer values. ATKstart locks selection while an action runs, and each action clears it at its
 * end value, usually also writing DLY or actCount to pace the next choice. All timings are counted
 * in calls of execute.
 */
package net.mcreator.betterdungeons.procedures;

import java.util.Comparator;
import java.util.List;

import net.mcreator.betterdungeons.entity.BDTridentEntity;
import net.mcreator.betterdungeons.entity.BulletEntityEntity;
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
import net.mcreator.betterdungeons.entity.ZombieGruntEntity;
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

/**
 * Holds only the static execute method and no fields, so everything that must last from one call
 * to the next travels with each entity in its persistent data rather than in this class.
 */
public class ZombieGruntOnEntityTickUpdateProcedure {
	/**
	 * x and z are read in only two places: the centre of the heal burst and its particles, and the
	 * push vector of the greatsword hit. There is no y parameter, so those places take the height
	 * from the entity's own m_20186_.
	 */
	public static void execute(LevelAccessor world, double x, double z, Entity entity) {
		// A null entity returns at once, before the team write, so no key is touched.
		if (entity == null)
			return;
		// vecX, vecZ, cosYaw, sinYaw and theta are scratch values. Every melee hit rebuilds them
		// from the yaw on the hit call itself, before any hitbox centre reads them, so their
		// starting value of 0 never reaches a centre.
		double vecX = 0;
		double cosYaw = 0;
		double vecZ = 0;
		double sinYaw = 0;
		double theta = 0;
		// distanceTo is taken once per call in the selection code when a target exists, and some
		// shots take it again just before they use it. Every place that reads it sits behind a
		// check that the target exists.
		double distanceTo = 0;
		// target holds the m_5448_ entity for this call only. It stays null until the selection
		// code fills it, and the shot code measures distanceTo against it before assigning it
		// again.
		Entity target = null;
		// Writes "teamZombie" as this entity's betterDungeonsTeam on every call, before any other
		// step. So every team comparison below sees this value: the heal test, the hit filters and
		// the heal burst.
		entity.getPersistentData().m_128359_("betterDungeonsTeam", "teamZombie");
		// All the work, the timer advance included, happens only while m_6084_ is true. On any
		// other call every key keeps its value, so a timer stays where it stopped.
		if (entity.m_6084_()) {
			// advance every running action timer
			if (entity.getPersistentData().m_128459_("attack") > 0) {
				// A timer at 0 is idle. Starting an action writes 1, and since this advance has
				// already run in the same call, the start call itself sees 1. Each later call adds
				// 1, so a value of n means n - 1 calls since the start. An event keyed to 11
				// therefore fires ten calls after the start, and one keyed to 31 fires thirty
				// calls after it.
				entity.getPersistentData().m_128347_("attack", (entity.getPersistentData().m_128459_("attack") + 1));
			}
			if (entity.getPersistentData().m_128459_("sword") > 0) {
				entity.getPersistentData().m_128347_("sword", (entity.getPersistentData().m_128459_("sword") + 1));
			}
			if (entity.getPersistentData().m_128459_("berserk") > 0) {
				entity.getPersistentData().m_128347_("berserk", (entity.getPersistentData().m_128459_("berserk") + 1));
			}
			if (entity.getPersistentData().m_128459_("shield") > 0) {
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
				entity.getPersistentData().m_128347_("heal", (entity.getPersistentData().m_128459_("heal") + 1));
			}
			// These sixteen increments cover every action key the rest of the method reads. A new
			// action key needs its own increment here. Without one, its block below would see 1 on
			// every call and never reach its end value, so ATKstart would never clear.
			if (entity.getPersistentData().m_128459_("potion") > 0) {
				entity.getPersistentData().m_128347_("potion", (entity.getPersistentData().m_128459_("potion") + 1));
			}
			// The timer advance above does not depend on this test. Only the starting and the
			// playing out of actions, which make up all the rest of the method, need
			// world.m_5776_() to be false.
			if (!world.m_5776_()) {
				// The low-health drink is checked first on every call, even when there is no
				// target. It can start only when no action is running and potionUsable is false.
				// This method never sets potionUsable back to false, and it sets it both when a
				// drink starts and when a heal ends, so after either event this branch no longer
				// starts.
				if (!entity.getPersistentData().m_128471_("ATKstart") && !entity.getPersistentData().m_128471_("potionUsable")) {
					// The limit is a fifth of m_21233_. With m_21233_ at 20 the limit is 4, so an
					// m_21223_ of 3 starts the drink and 4 does not. The > 0 test keeps a value of
					// 0 out. An entity that is not a LivingEntity gets -1 from the fallback and
					// never passes.
					if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21223_() : -1) > 0
							&& (entity instanceof LivingEntity _livEnt1 ? _livEnt1.m_21223_() : -1) < (entity instanceof LivingEntity _livEnt2 ? _livEnt2.m_21233_() : -1) / 5) {
						// Only a ZombieGruntEntity receives the animation name. Any other entity
						// passed in still runs the same timers, effects and hits, just without the
						// animation. The same guard wraps every setAnimation call below.
						if ((entity) instanceof ZombieGruntEntity) {
							((ZombieGruntEntity) (entity)).setAnimation("potion");
						}
						// ATKstart is set together with the timer. This blocks the target-driven
						// selection later in this same call, so the drink never overlaps a second
						// new action.
						entity.getPersistentData().m_128379_("ATKstart", true);
						entity.getPersistentData().m_128347_("potion", 1);
						entity.getPersistentData().m_128379_("potionUsable", true);
					}
				}
				// With no m_5448_ target, nothing except the drink can start, and the entity is
				// neither aimed nor moved here. Running timers below still advance and finish.
				if (((entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null)) != null) {
					// This method only reads shieldCount. While it is above 2 and a target exists,
					// BLOCKED is applied on each call with duration 1 and amplifier 0. It has to
					// be renewed every call to stay present.
					if (entity.getPersistentData().m_128459_("shieldCount") > 2) {
						if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
							_entity.m_7292_(new MobEffectInstance(BetterDungeonsModMobEffects.BLOCKED.get(), 1, 0, false, false));
					}
					// target and distanceTo are taken here, before the ATKstart test, so they are
					// fresh even while an action runs. The bow, pistol, rifle, trident and throw
					// shots later measure distanceTo against this target.
					target = ((entity instanceof Mob _mobEnt1 ? _mobEnt1.m_5448_() : null));
					distanceTo = entity.m_20270_((target));
					// While an action runs, this whole block is skipped: no aiming at the target,
					// no DLY countdown, no healCount or actCount growth and no movement order.
					// Each of those counters therefore counts only free calls that have a target.
					if (!entity.getPersistentData().m_128471_("ATKstart")) {
						if (((entity instanceof Mob _mobEnt2 ? _mobEnt2.m_5448_() : null)) instanceof LivingEntity
								&& ((entity instanceof Mob _mobEnt3 ? _mobEnt3.m_5448_() : null)).m_6084_()) {
							// Aims m_7618_, with the EYES anchor, at a point raised by 0.725 of
							// the target's m_20206_ above its m_20186_. For an m_20206_ of 1.8
							// that is 1.305 higher. During a melee swing this aiming is skipped,
							// and the stored look holds instead.
							entity.m_7618_(EntityAnchorArgument.Anchor.EYES, new Vec3((entity instanceof Mob _mobEnt4 ? _mobEnt4.m_5448_() : null).m_20185_(),
									(entity instanceof Mob _mobEnt5 ? _mobEnt5.m_5448_() : null).m_20186_() + (entity instanceof Mob _mobEnt6 ? _mobEnt6.m_5448_() : null).m_20206_() * 0.725,
									(entity instanceof Mob _mobEnt7 ? _mobEnt7.m_5448_() : null).m_20189_()));
						}
						// DLY drops by 1 per free call with a target and stops at 0. Melee ends
						// write 5 or 10. After a write of 10, the tenth such call brings DLY to 0,
						// and the melee test later in that same call can already pass.
						if (entity.getPersistentData().m_128459_("DLY") > 0) {
							entity.getPersistentData().m_128347_("DLY", (entity.getPersistentData().m_128459_("DLY") - 1));
						}
						// healCount grows by 1 on each free call with a target, whatever item is
						// held. The heal test needs 60. The heal start, the drink end and the
						// shield end each write it back to 0.
						entity.getPersistentData().m_128347_("healCount", (entity.getPersistentData().m_128459_("healCount") + 1));
						// The heal spell needs three things. The first is that this entity's team
						// equals the team of whichever other living entity the query sorts nearest
						// within the box of size 10 around it; with none there, it fails. The
						// second is healCount at 60 or more. The third is the m_21205_ item being
						// HEALING_STAFF.
						if ((entity.getPersistentData().m_128461_("betterDungeonsTeam")).equals(
								(world.m_6443_(LivingEntity.class, AABB.m_165882_(new Vec3(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()), 10, 10, 10), e -> e != entity)).stream()
										.sorted(new Object() {
											// compareDistOf is a helper inside an anonymous
											// object. It returns a comparator on m_20275_ to the
											// given point, so the stream sorts the candidates by
											// that value and findFirst takes the one with the
											// smallest.
											Comparator<Entity> compareDistOf(double _x, double _y, double _z) {
												return Comparator.comparingDouble(_entcnd -> _entcnd.m_20275_(_x, _y, _z));
											}
										}.compareDistOf(entity.m_20185_(), entity.m_20186_(), entity.m_20189_())).findFirst().map(_entcnd -> _entcnd.getPersistentData().m_128461_("betterDungeonsTeam")).orElse(""))
								&& entity.getPersistentData().m_128459_("healCount") >= 60
								&& (((entity instanceof LivingEntity _livEnt3 ? _livEnt3.m_21205_() : ItemStack.f_41583_).m_41720_() == BetterDungeonsModItems.HEALING_STAFF.get()))) {
							// The cast sound plays on the call the heal starts. The burst itself
							// comes when the heal timer reaches 31, thirty calls later.
							if (world instanceof Level _level) {
								if (!_level.m_5776_()) {
									_level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()),
											net.minecraftforge.registries.ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.evoker.cast_spell")),
											SoundSource.HOSTILE, 2, 1);
								} else {
									_level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
											net.minecraftforge.registries.ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.evoker.cast_spell")),
											SoundSource.HOSTILE, 2, 1, false);
								}
							}
							// Clearing healCount here means the next heal needs another 60 free
							// calls with a target, and those can only begin after this heal ends.
							// The ATKstart set just below also stops any ranged or melee start
							// later in this call.
							entity.getPersistentData().m_128347_("healCount", 0);
							if ((entity) instanceof ZombieGruntEntity) {
								((ZombieGruntEntity) (entity)).setAnimation("spell");
							}
							entity.getPersistentData().m_128379_("ATKstart", true);
							entity.getPersistentData().m_128347_("heal", 1);
						}
						// Movement still runs on the call a heal starts, because this test reads
						// only the target and not ATKstart. The order goes to m_21573_ through
						// m_26519_, with the target's three coordinates and 1 as the last
						// argument.
						if (((entity instanceof Mob _mobEnt4 ? _mobEnt4.m_5448_() : null)) instanceof LivingEntity
								&& ((entity instanceof Mob _mobEnt5 ? _mobEnt5.m_5448_() : null)).m_6084_()) {
							if ((((entity instanceof LivingEntity _livEnt4 ? _livEnt4.m_21205_() : ItemStack.f_41583_)).m_204117_(ItemTags.create(new ResourceLocation("better_dungeons:pistol")))
									|| ((entity instanceof LivingEntity _livEnt5 ? _livEnt5.m_21205_() : ItemStack.f_41583_)).m_204117_(ItemTags.create(new ResourceLocation("better_dungeons:magic")))
									|| ((entity instanceof LivingEntity _livEnt6 ? _livEnt6.m_21205_() : ItemStack.f_41583_)).m_204117_(ItemTags.create(new ResourceLocation("better_dungeons:crossbowprop")))
									|| ((entity instanceof LivingEntity _livEnt7 ? _livEnt7.m_21205_() : ItemStack.f_41583_)).m_204117_(ItemTags.create(new ResourceLocation("better_dungeons:bowprop")))
									|| ((entity instanceof LivingEntity _livEnt8 ? _livEnt8.m_21205_() : ItemStack.f_41583_)).m_204117_(ItemTags.create(new ResourceLocation("better_dungeons:rifle"))))) {
								// Holders of the five ranged tags get a new order only while
								// farther than 9. At distanceTo 12 the order is given, at 8 it is
								// not, so inside 9 this code leaves their path alone.
								if (distanceTo > 9) {
									if (entity instanceof Mob _entity) {
										_entity.m_21573_().m_26519_((entity instanceof Mob _mobEnt6 ? _mobEnt6.m_5448_() : null).m_20185_(),
												(entity instanceof Mob _mobEnt7 ? _mobEnt7.m_5448_() : null).m_20186_(), (entity instanceof Mob _mobEnt8 ? _mobEnt8.m_5448_() : null).m_20189_(), 1);
									}
								}
							} else {
								// Every other item gets an order whenever the target is farther
								// than 0.5. That includes swords, tridents, an empty hand and
								// offhand throwables. At a distance of 0.8 the order still goes
								// out.
								if (distanceTo > 0.5) {
									if (entity instanceof Mob _entity) {
										_entity.m_21573_().m_26519_((entity instanceof Mob _mobEnt9 ? _mobEnt9.m_5448_() : null).m_20185_(),
												(entity instanceof Mob _mobEnt10 ? _mobEnt10.m_5448_() : null).m_20186_(), (entity instanceof Mob _mobEnt11 ? _mobEnt11.m_5448_() : null).m_20189_(), 1);
									}
								}
							}
						}
						// actCount feeds the ranged and throwing thresholds. It grows only for the
						// five ranged tags, a throwable in m_21206_ or Items.f_42713_ in m_21205_,
						// and only on free calls with a target. A mob holding only a melee item
						// leaves it where it is.
						if ((((entity instanceof LivingEntity _livEnt9 ? _livEnt9.m_21205_() : ItemStack.f_41583_)).m_204117_(ItemTags.create(new ResourceLocation("better_dungeons:pistol")))
								|| ((entity instanceof LivingEntity _livEnt10 ? _livEnt10.m_21205_() : ItemStack.f_41583_)).m_204117_(ItemTags.create(new ResourceLocation("better_dungeons:magic")))
								|| ((entity instanceof LivingEntity _livEnt11 ? _livEnt11.m_21205_() : ItemStack.f_41583_)).m_204117_(ItemTags.create(new ResourceLocation("better_dungeons:crossbowprop")))
								|| ((entity instanceof LivingEntity _livEnt12 ? _livEnt12.m_21205_() : ItemStack.f_41583_)).m_204117_(ItemTags.create(new ResourceLocation("better_dungeons:bowprop")))
								|| ((entity instanceof LivingEntity _livEnt13 ? _livEnt13.m_21205_() : ItemStack.f_41583_)).m_204117_(ItemTags.create(new ResourceLocation("better_dungeons:rifle")))
								|| ((entity instanceof LivingEntity _livEnt14 ? _livEnt14.m_21206_() : ItemStack.f_41583_)).m_204117_(ItemTags.create(new ResourceLocation("better_dungeons:throwable")))
								|| ((entity instanceof LivingEntity _livEnt15 ? _livEnt15.m_21205_() : ItemStack.f_41583_)).m_41720_() == Items.f_42713_)) {
							entity.getPersistentData().m_128347_("actCount", (entity.getPersistentData().m_128459_("actCount") + 1));
						}
						// Ranged and throwing actions start only when distanceTo is below 20 and the
						// heal above did not start. Past 20, the entity only moves.
						if (distanceTo < 20 && !entity.getPersistentData().m_128471_("ATKstart")) {
							// Two cases share the 40-tick actCount threshold tested below: the
							// Items.f_42713_ item without a throwable in m_21206_, and the
							// throwable cases. Everything else goes to the else branch, where the
							// thresholds are 10 or 20.
							if ((((entity instanceof LivingEntity _livEnt16 ? _livEnt16.m_21205_() : ItemStack.f_41583_)).m_41720_() == Items.f_42713_
									&& !((entity instanceof LivingEntity _livEnt17 ? _livEnt17.m_21206_() : ItemStack.f_41583_)).m_204117_(ItemTags.create(new ResourceLocation("better_dungeons:throwable"))))
									|| ((!((entity instanceof LivingEntity _livEnt18 ? _livEnt18.m_21205_() : ItemStack.f_41583_)).m_204117_(ItemTags.create(new ResourceLocation("better_dungeons:crossbowprop")))
											|| !((entity instanceof LivingEntity _livEnt19 ? _livEnt19.m_21205_() : ItemStack.f_41583_)).m_204117_(ItemTags.create(new ResourceLocation("better_dungeons:bowprop")))
											|| !((entity instanceof LivingEntity _livEnt20 ? _livEnt20.m_21205_() : ItemStack.f_41583_)).m_204117_(ItemTags.create(new ResourceLocation("better_dungeons:pistol")))
											|| !((entity instanceof LivingEntity _livEnt21 ? _livEnt21.m_21205_() : ItemStack.f_41583_)).m_204117_(ItemTags.create(new ResourceLocation("better_dungeons:rifle")))
											|| !((entity instanceof LivingEntity _livEnt22 ? _livEnt22.m_21205_() : ItemStack.f_41583_)).m_204117_(ItemTags.create(new ResourceLocation("better_dungeons:magic")))
											|| ((entity instanceof LivingEntity _livEnt23 ? _livEnt23.m_21205_() : ItemStack.f_41583_)).m_41720_() != Items.f_42713_)
											&& ((entity instanceof LivingEntity _livEnt24 ? _livEnt24.m_21206_() : ItemStack.f_41583_)).m_204117_(ItemTags.create(new ResourceLocation("better_dungeons:throwable"))))) {
								// The 40 threshold makes trident and throw users wait 40 counted
								// calls between starts. Both of those actions end by writing
								// actCount 0, and the entity keeps moving toward the target while
								// it waits.
								if (entity.getPersistentData().m_128459_("actCount") >= 40) {
									// Items.f_42713_ in m_21205_ with no throwable in m_21206_
									// picks the trident. When a throwable is present the throw is
									// chosen instead, even with Items.f_42713_ in hand.
									if ((((entity instanceof LivingEntity _livEnt25 ? _livEnt25.m_21205_() : ItemStack.f_41583_)).m_41720_() == Items.f_42713_
											&& !((entity instanceof LivingEntity _livEnt26 ? _livEnt26.m_21206_() : ItemStack.f_41583_)).m_204117_(ItemTags.create(new ResourceLocation("better_dungeons:throwable"))))) {
										// The trident launch comes at timer 13 and the action ends
										// at 26, locking selection for 25 calls.
										entity.getPersistentData().m_128379_("ATKstart", true);
										if ((entity) instanceof ZombieGruntEntity) {
											((ZombieGruntEntity) (entity)).setAnimation("trident");
										}
										entity.getPersistentData().m_128347_("trident", 1);
									} else {
										// On this path the outer test passed without the trident
										// case, so its second half, which this test repeats, holds
										// here. The throw therefore starts whenever this else is
										// reached.
										if ((!((entity instanceof LivingEntity _livEnt27 ? _livEnt27.m_21205_() : ItemStack.f_41583_)).m_204117_(ItemTags.create(new ResourceLocation("better_dungeons:crossbowprop")))
												|| !((entity instanceof LivingEntity _livEnt28 ? _livEnt28.m_21205_() : ItemStack.f_41583_)).m_204117_(ItemTags.create(new ResourceLocation("better_dungeons:bowprop")))
												|| !((entity instanceof LivingEntity _livEnt29 ? _livEnt29.m_21205_() : ItemStack.f_41583_)).m_204117_(ItemTags.create(new ResourceLocation("better_dungeons:pistol")))
												|| !((entity instanceof LivingEntity _livEnt30 ? _livEnt30.m_21205_() : ItemStack.f_41583_)).m_204117_(ItemTags.create(new ResourceLocation("better_dungeons:rifle")))
												|| !((entity instanceof LivingEntity _livEnt31 ? _livEnt31.m_21205_() : ItemStack.f_41583_)).m_204117_(ItemTags.create(new ResourceLocation("better_dungeons:magic")))
												|| ((entity instanceof LivingEntity _livEnt32 ? _livEnt32.m_21205_() : ItemStack.f_41583_)).m_41720_() != Items.f_42713_)
												&& ((entity instanceof LivingEntity _livEnt33 ? _livEnt33.m_21206_() : ItemStack.f_41583_)).m_204117_(ItemTags.create(new ResourceLocation("better_dungeons:throwable")))) {
											entity.getPersistentData().m_128379_("ATKstart", true);
											if ((entity) instanceof ZombieGruntEntity) {
												((ZombieGruntEntity) (entity)).setAnimation("throw");
											}
											entity.getPersistentData().m_128347_("throw", 1);
										}
									}
								}
							} else {
								// Bow, crossbow and pistol start at actCount 10. Their checks run
								// in that order, so an item carrying more than one of these tags
								// takes the first that matches.
								if (entity.getPersistentData().m_128459_("actCount") >= 10) {
									// A bow start writes 1, and the bow block later in this same
									// call sees that 1 and swaps in the second bow frame at once.
									if (((entity instanceof LivingEntity _livEnt34 ? _livEnt34.m_21205_() : ItemStack.f_41583_)).m_204117_(ItemTags.create(new ResourceLocation("better_dungeons:bowprop")))) {
										entity.getPersistentData().m_128379_("ATKstart", true);
										if ((entity) instanceof ZombieGruntEntity) {
											((ZombieGruntEntity) (entity)).setAnimation("bow");
										}
										entity.getPersistentData().m_128347_("bow", 1);
									} else {
										// The crossbow is the longest ranged action here. It runs
										// 60 calls from start to shot, firing when the timer
										// reaches 61.
										if (((entity instanceof LivingEntity _livEnt35 ? _livEnt35.m_21205_() : ItemStack.f_41583_)).m_204117_(ItemTags.create(new ResourceLocation("better_dungeons:crossbowprop")))) {
											entity.getPersistentData().m_128379_("ATKstart", true);
											if ((entity) instanceof ZombieGruntEntity) {
												((ZombieGruntEntity) (entity)).setAnimation("crossbow");
											}
											entity.getPersistentData().m_128347_("crossbow", 1);
										} else {
											// A pistol shot comes at timer 14 and the action ends
											// at 26 with actCount 0. With steady free calls, the
											// next shot can start 10 calls after that end.
											if (((entity instanceof LivingEntity _livEnt36 ? _livEnt36.m_21205_() : ItemStack.f_41583_)).m_204117_(ItemTags.create(new ResourceLocation("better_dungeons:pistol")))) {
												entity.getPersistentData().m_128379_("ATKstart", true);
												if ((entity) instanceof ZombieGruntEntity) {
													((ZombieGruntEntity) (entity)).setAnimation("pistol");
												}
												entity.getPersistentData().m_128347_("pistol", 1);
											} else {
												// Rifle and magic sit inside the test for 10 but
												// need 20. While actCount is between 10 and 19
												// nothing starts for them, and the count keeps
												// growing.
												if (((entity instanceof LivingEntity _livEnt37 ? _livEnt37.m_21205_() : ItemStack.f_41583_)).m_204117_(ItemTags.create(new ResourceLocation("better_dungeons:rifle")))) {
													if (entity.getPersistentData().m_128459_("actCount") >= 20) {
														entity.getPersistentData().m_128379_("ATKstart", true);
														if ((entity) instanceof ZombieGruntEntity) {
															((ZombieGruntEntity) (entity)).setAnimation("rifle");
														}
														entity.getPersistentData().m_128347_("rifle", 1);
													}
												} else {
													if (((entity instanceof LivingEntity _livEnt38 ? _livEnt38.m_21205_() : ItemStack.f_41583_)).m_204117_(ItemTags.create(new ResourceLocation("better_dungeons:magic")))) {
														// A magic start only writes the timer and the
														// "spell" animation. The staff in m_21205_ is read
														// again when the action ends, so changing the item
														// during the cast changes which projectile comes
														// out.
														if (entity.getPersistentData().m_128459_("actCount") >= 20) {
															entity.getPersistentData().m_128379_("ATKstart", true);
															if ((entity) instanceof ZombieGruntEntity) {
																((ZombieGruntEntity) (entity)).setAnimation("spell");
															}
															entity.getPersistentData().m_128347_("magic", 1);
														}
													}
												}
											}
										}
									}
								}
							}
						}
						// The exclusion checks only the five ranged tags on m_21205_. A throwable
						// in m_21206_, or Items.f_42713_ in m_21205_, does not block it. Such a
						// mob can take a melee action when close, on any call where its ranged
						// check started nothing.
						if (((!((entity instanceof LivingEntity _livEnt39 ? _livEnt39.m_21205_() : ItemStack.f_41583_)).m_204117_(ItemTags.create(new ResourceLocation("better_dungeons:pistol")))
								&& !((entity instanceof LivingEntity _livEnt40 ? _livEnt40.m_21205_() : ItemStack.f_41583_)).m_204117_(ItemTags.create(new ResourceLocation("better_dungeons:magic")))
								&& !((entity instanceof LivingEntity _livEnt41 ? _livEnt41.m_21205_() : ItemStack.f_41583_)).m_204117_(ItemTags.create(new ResourceLocation("better_dungeons:crossbowprop")))
								&& !((entity instanceof LivingEntity _livEnt42 ? _livEnt42.m_21205_() : ItemStack.f_41583_)).m_204117_(ItemTags.create(new ResourceLocation("better_dungeons:bowprop")))
								&& !((entity instanceof LivingEntity _livEnt43 ? _livEnt43.m_21205_() : ItemStack.f_41583_)).m_204117_(ItemTags.create(new ResourceLocation("better_dungeons:rifle"))))
								&& entity.getPersistentData().m_128459_("DLY") <= 0 && !entity.getPersistentData().m_128471_("ATKstart"))) {
							// Melee choices need DLY at 0 or below. A sword or axe tagged item
							// from m_21205_ gives "sword", unless m_21206_ also holds a sword or
							// axe, which gives "berserk". After those come the dagger, spear and
							// greatsword tags. Any other item that is not ranged falls through to
							// the plain attack when the target is within 1. No melee starts on a
							// tick on which an action above has started.
							if (((entity instanceof LivingEntity _livEnt44 ? _livEnt44.m_21205_() : ItemStack.f_41583_)).m_204117_(ItemTags.create(new ResourceLocation("minecraft:swords")))
									|| ((entity instanceof LivingEntity _livEnt45 ? _livEnt45.m_21205_() : ItemStack.f_41583_)).m_204117_(ItemTags.create(new ResourceLocation("minecraft:axes")))) {
								// Berserk needs a sword or axe tagged item in both hands. m_21206_
								// is read only after m_21205_ has already passed the sword or axe
								// check.
								if (!((entity instanceof LivingEntity _livEnt46 ? _livEnt46.m_21206_() : ItemStack.f_41583_)).m_204117_(ItemTags.create(new ResourceLocation("minecraft:swords")))
										&& !((entity instanceof LivingEntity _livEnt47 ? _livEnt47.m_21206_() : ItemStack.f_41583_)).m_204117_(ItemTags.create(new ResourceLocation("minecraft:axes")))) {
									// Sword and berserk both start below distanceTo 2. At 2.5 this
									// call starts nothing and the movement order above keeps the
									// entity closing in.
									if (distanceTo < 2) {
										// look keeps the yaw from the moment the swing starts. The
										// action block writes it back on every call, so the swing
										// stays pointed where it began even if the target moves.
										entity.getPersistentData().m_128347_("look", entity.m_146908_());
										entity.getPersistentData().m_128379_("ATKstart", true);
										if ((entity) instanceof ZombieGruntEntity) {
											((ZombieGruntEntity) (entity)).setAnimation("sword");
										}
										entity.getPersistentData().m_128347_("sword", 1);
									}
								} else {
									if (distanceTo < 2) {
										entity.getPersistentData().m_128347_("look", entity.m_146908_());
										entity.getPersistentData().m_128379_("ATKstart", true);
										if ((entity) instanceof ZombieGruntEntity) {
											((ZombieGruntEntity) (entity)).setAnimation("berserk");
										}
										entity.getPersistentData().m_128347_("berserk", 1);
									}
								}
							} else {
								if (((entity instanceof LivingEntity _livEnt48 ? _livEnt48.m_21205_() : ItemStack.f_41583_)).m_204117_(ItemTags.create(new ResourceLocation("better_dungeons:dagger")))) {
									// The dagger needs distanceTo below 1, like the plain attack,
									// but it has the shortest cycle: hit at 6, end at 11, then DLY
									// 5.
									if (distanceTo < 1) {
										entity.getPersistentData().m_128347_("look", entity.m_146908_());
										entity.getPersistentData().m_128379_("ATKstart", true);
										if ((entity) instanceof ZombieGruntEntity) {
											((ZombieGruntEntity) (entity)).setAnimation("dagger");
										}
										entity.getPersistentData().m_128347_("dagger", 1);
									}
								} else {
									if (((entity instanceof LivingEntity _livEnt49 ? _livEnt49.m_21205_() : ItemStack.f_41583_)).m_204117_(ItemTags.create(new ResourceLocation("better_dungeons:spear")))) {
										// Spear and greatsword reach to below 3. The spear queries
										// three boxes along its line at timer 14, and the
										// greatsword one wider box at 23.
										if (distanceTo < 3) {
											entity.getPersistentData().m_128347_("look", entity.m_146908_());
											entity.getPersistentData().m_128379_("ATKstart", true);
											if ((entity) instanceof ZombieGruntEntity) {
												((ZombieGruntEntity) (entity)).setAnimation("spear");
											}
											entity.getPersistentData().m_128347_("spear", 1);
										}
									} else {
										if (((entity instanceof LivingEntity _livEnt50 ? _livEnt50.m_21205_() : ItemStack.f_41583_)).m_204117_(ItemTags.create(new ResourceLocation("better_dungeons:greatsword")))) {
											if (distanceTo < 3) {
												entity.getPersistentData().m_128347_("look", entity.m_146908_());
												entity.getPersistentData().m_128379_("ATKstart", true);
												if ((entity) instanceof ZombieGruntEntity) {
													((ZombieGruntEntity) (entity)).setAnimation("greatsword");
												}
												entity.getPersistentData().m_128347_("greatsword", 1);
											}
										} else {
											// This is the fallback for anything outside the sword,
											// axe, dagger, spear and greatsword tags, an empty
											// hand included. It starts the plain "attack" action
											// below a distance of 1.
											if (distanceTo < 1) {
												entity.getPersistentData().m_128347_("look", entity.m_146908_());
												entity.getPersistentData().m_128379_("ATKstart", true);
												if ((entity) instanceof ZombieGruntEntity) {
													((ZombieGruntEntity) (entity)).setAnimation("attack");
												}
												entity.getPersistentData().m_128347_("attack", 1);
											}
										}
									}
								}
							}
						}
					}
				}
				// Running actions play out here. Each timer has its own block, placed after
				// selection, so an action started in this call plays its first step in the same
				// call. Only the shots check the target. The other steps, and every reset, happen
				// even after the target is lost.
				if (entity.getPersistentData().m_128471_("ATKstart")) {
					// The plain attack hits once at 11 and ends at 16. That holds the lock for 15
					// calls, then writes DLY 10.
					if (entity.getPersistentData().m_128459_("attack") > 0) {
						// STOPPED is given with duration 1 and amplifier 0 on every call the timer
						// is above 0, so it is renewed for as long as the action runs. Every
						// action block opens with this same step.
						if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
							_entity.m_7292_(new MobEffectInstance(BetterDungeonsModMobEffects.STOPPED.get(), 1, 0, false, false));
						{
							// Pins the rotation to the stored look on every call. m_146922_
							// receives the stored yaw and m_146926_ receives 0, and the calls and
							// field writes that follow copy those results into f_19859_, f_19860_,
							// f_20884_ and f_20886_. The whole swing therefore keeps one heading.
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
						// The hit direction is computed only on the hit call, from the yaw that
						// was just pinned to look. The hit therefore lands along the heading
						// stored when the swing began.
						if (entity.getPersistentData().m_128459_("attack") == 11) {
							// forward direction derived from the yaw
							theta = entity.m_146908_() * (Math.PI / 180);
							// Adding 90 degrees turns the yaw into the angle whose cos and sin
							// give the forward step. At yaw 0, theta is 90 degrees, vecX is 0 and
							// vecZ is 1, so forward is +z. At yaw 90, vecX is -1 and vecZ is 0,
							// so forward is -x.
							theta = theta + Math.PI / 2;
							// cosYaw and sinYaw are computed here, but the centre below multiplies
							// both by 0, so only vecX and vecZ shift it.
							cosYaw = Math.cos(entity.m_146908_() * (Math.PI / 180));
							sinYaw = Math.sin(entity.m_146908_() * (Math.PI / 180));
							vecX = Math.cos(theta);
							vecZ = Math.sin(theta);
							// Each sound is looked up by name in ForgeRegistries.SOUND_EVENTS.
							// m_5594_ and m_7785_ receive the same sound and the same numbers; the
							// level's own m_5776_ test picks which one is called.
							if (world instanceof Level _level) {
								if (!_level.m_5776_()) {
									_level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()),
											net.minecraftforge.registries.ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.player.attack.weak")),
											SoundSource.HOSTILE, 2, 1);
								} else {
									_level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
											net.minecraftforge.registries.ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.player.attack.weak")),
											SoundSource.HOSTILE, 2, 1, false);
								}
							}
							{
								// The centre is 0.4 forward and 1 up. With the entity at x 10,
								// m_20186_ 64, z 10 and yaw 0, vecX is 0 and vecZ is 1, giving
								// (10, 65, 10.4). At yaw 90 it gives (9.6, 65, 10).
								Vec3 _center = new Vec3(entity.m_20185_() + 0.4 * vecX + cosYaw * 0, entity.m_20186_() + 1, entity.m_20189_() + 0.4 * vecZ + sinYaw * 0);
								// Gathers every entity in a zero-size box at the centre grown by
								// 1.0 through m_82400_, sorted by m_20238_ to the centre. The
								// order only decides which entity is hit first. Each entity in the
								// list is tested once.
								List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(1.0), e -> true).stream()
										.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).toList();
								for (Entity entityiterator : _entfound) {
									// Only a LivingEntity that is not the attacker can be hit.
									// Items, projectiles and the attacker itself are skipped.
									if (entityiterator instanceof LivingEntity && entity != entityiterator) {
										// The amount for every hit in this method is 1 times the
										// Attributes.f_22281_ value when m_22171_ on m_21204_
										// reports that attribute, and 0 otherwise. With a value of
										// 6, each hit passes 6.0 to m_6469_ with a DamageSource of
										// DamageTypes.f_268566_ that names this entity.
										if (entity.getPersistentData().m_128461_("betterDungeonsTeam").isEmpty()) {
											entityiterator.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268566_), entity),
													(float) (1 * (entity instanceof LivingEntity _livingEntity293 && _livingEntity293.m_21204_().m_22171_(Attributes.f_22281_)
															? _livingEntity293.m_21051_(Attributes.f_22281_).m_22135_()
															: 0)));
										} else {
											if (entityiterator.getPersistentData().m_128461_("betterDungeonsTeam").isEmpty()) {
												if (entity.getPersistentData().m_128461_("betterDungeonsTeam").equals("teamPiglin") && (!(entityiterator instanceof PiglinBrute) || !(entityiterator instanceof Piglin))) {
													entityiterator.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268566_), entity),
															(float) (1 * (entity instanceof LivingEntity _livingEntity300 && _livingEntity300.m_21204_().m_22171_(Attributes.f_22281_)
																	? _livingEntity300.m_21051_(Attributes.f_22281_).m_22135_()
																	: 0)));
												} else {
													if (entity.getPersistentData().m_128461_("betterDungeonsTeam").equals("teamIllager") && (!(entityiterator instanceof LivingEntity _livEnt304
															&& _livEnt304.m_6336_() == MobType.f_21643_) || !(entityiterator instanceof Ravager) || !(entityiterator instanceof Vex))) {
														entityiterator.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268566_), entity),
																(float) (1 * (entity instanceof LivingEntity _livingEntity307 && _livingEntity307.m_21204_().m_22171_(Attributes.f_22281_)
																		? _livingEntity307.m_21051_(Attributes.f_22281_).m_22135_()
																		: 0)));
													} else {
														if (entity.getPersistentData().m_128461_("betterDungeonsTeam").equals("teamZPiglin") && !(entityiterator instanceof ZombifiedPiglin)) {
															entityiterator.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268566_), entity),
																	(float) (1 * (entity instanceof LivingEntity _livingEntity312 && _livingEntity312.m_21204_().m_22171_(Attributes.f_22281_)
																			? _livingEntity312.m_21051_(Attributes.f_22281_).m_22135_()
																			: 0)));
														} else {
															entityiterator.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268566_), entity),
																	(float) (1 * (entity instanceof LivingEntity _livingEntity315 && _livingEntity315.m_21204_().m_22171_(Attributes.f_22281_)
																			? _livingEntity315.m_21051_(Attributes.f_22281_).m_22135_()
																			: 0)));
														}
													}
												}
											} else {
												// When both sides have a team, only a different team
												// is hit. Another entity whose betterDungeonsTeam is
												// "teamZombie" is passed over.
												if (!(entity.getPersistentData().m_128461_("betterDungeonsTeam"))
														.equals((entityiterator.getPersistentData().m_128461_("betterDungeonsTeam")))) {
													entityiterator.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268566_), entity),
															(float) (1 * (entity instanceof LivingEntity _livingEntity320 && _livingEntity320.m_21204_().m_22171_(Attributes.f_22281_)
																	? _livingEntity320.m_21051_(Attributes.f_22281_).m_22135_()
																	: 0)));
												}
											}
										}
									}
								}
							}
						}
						// The end test uses >=, so the reset also happens for any value past 16.
						// It sets the animation to "empty", clears the timer and ATKstart, and
						// writes DLY 10.
						if (entity.getPersistentData().m_128459_("attack") >= 16) {
							if ((entity) instanceof ZombieGruntEntity) {
								((ZombieGruntEntity) (entity)).setAnimation("empty");
							}
							entity.getPersistentData().m_128347_("attack", 0);
							entity.getPersistentData().m_128379_("ATKstart", false);
							entity.getPersistentData().m_128347_("DLY", 10);
						}
					}
					// The sword swing keeps the plain attack's timing: hit at 11, end at 16, DLY
					// 10. It plays the sweep sound, and its box around the same 0.4-forward centre
					// is grown by 1.5 instead of 1.0.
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
							theta = entity.m_146908_() * (Math.PI / 180);
							theta = theta + Math.PI / 2;
							cosYaw = Math.cos(entity.m_146908_() * (Math.PI / 180));
							sinYaw = Math.sin(entity.m_146908_() * (Math.PI / 180));
							vecX = Math.cos(theta);
							vecZ = Math.sin(theta);
							if (world instanceof Level _level) {
								if (!_level.m_5776_()) {
									_level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()),
											net.minecraftforge.registries.ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.player.attack.sweep")),
											SoundSource.HOSTILE, 2, 1);
								} else {
									_level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
											net.minecraftforge.registries.ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.player.attack.sweep")),
											SoundSource.HOSTILE, 2, 1, false);
								}
							}
							{
								Vec3 _center = new Vec3(entity.m_20185_() + 0.4 * vecX + cosYaw * 0, entity.m_20186_() + 1, entity.m_20189_() + 0.4 * vecZ + sinYaw * 0);
								List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(1.5), e -> true).stream()
										.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).toList();
								for (Entity entityiterator : _entfound) {
									if (entityiterator instanceof LivingEntity && entity != entityiterator) {
										if (entity.getPersistentData().m_128461_("betterDungeonsTeam").isEmpty()) {
											entityiterator.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268566_), entity),
													(float) (1 * (entity instanceof LivingEntity _livingEntity347 && _livingEntity347.m_21204_().m_22171_(Attributes.f_22281_)
															? _livingEntity347.m_21051_(Attributes.f_22281_).m_22135_()
															: 0)));
										} else {
											if (entityiterator.getPersistentData().m_128461_("betterDungeonsTeam").isEmpty()) {
												if (entity.getPersistentData().m_128461_("betterDungeonsTeam").equals("teamPiglin") && (!(entityiterator instanceof PiglinBrute) || !(entityiterator instanceof Piglin))) {
													entityiterator.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268566_), entity),
															(float) (1 * (entity instanceof LivingEntity _livingEntity354 && _livingEntity354.m_21204_().m_22171_(Attributes.f_22281_)
																	? _livingEntity354.m_21051_(Attributes.f_22281_).m_22135_()
																	: 0)));
												} else {
													if (entity.getPersistentData().m_128461_("betterDungeonsTeam").equals("teamIllager") && (!(entityiterator instanceof LivingEntity _livEnt358
															&& _livEnt358.m_6336_() == MobType.f_21643_) || !(entityiterator instanceof Ravager) || !(entityiterator instanceof Vex))) {
														entityiterator.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268566_), entity),
																(float) (1 * (entity instanceof LivingEntity _livingEntity361 && _livingEntity361.m_21204_().m_22171_(Attributes.f_22281_)
																		? _livingEntity361.m_21051_(Attributes.f_22281_).m_22135_()
																		: 0)));
													} else {
														if (entity.getPersistentData().m_128461_("betterDungeonsTeam").equals("teamZPiglin") && !(entityiterator instanceof ZombifiedPiglin)) {
															entityiterator.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268566_), entity),
																	(float) (1 * (entity instanceof LivingEntity _livingEntity366 && _livingEntity366.m_21204_().m_22171_(Attributes.f_22281_)
																			? _livingEntity366.m_21051_(Attributes.f_22281_).m_22135_()
																			: 0)));
														} else {
															entityiterator.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268566_), entity),
																	(float) (1 * (entity instanceof LivingEntity _livingEntity369 && _livingEntity369.m_21204_().m_22171_(Attributes.f_22281_)
																			? _livingEntity369.m_21051_(Attributes.f_22281_).m_22135_()
																			: 0)));
														}
													}
												}
											} else {
												if (!(entity.getPersistentData().m_128461_("betterDungeonsTeam"))
														.equals((entityiterator.getPersistentData().m_128461_("betterDungeonsTeam")))) {
													entityiterator.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268566_), entity),
															(float) (1 * (entity instanceof LivingEntity _livingEntity374 && _livingEntity374.m_21204_().m_22171_(Attributes.f_22281_)
																	? _livingEntity374.m_21051_(Attributes.f_22281_).m_22135_()
																	: 0)));
												}
											}
										}
									}
								}
							}
						}
						if (entity.getPersistentData().m_128459_("sword") >= 16) {
							if ((entity) instanceof ZombieGruntEntity) {
								((ZombieGruntEntity) (entity)).setAnimation("empty");
							}
							entity.getPersistentData().m_128347_("sword", 0);
							entity.getPersistentData().m_128379_("ATKstart", false);
							entity.getPersistentData().m_128347_("DLY", 10);
						}
					}
					// Berserk, with a sword or axe in both hands, hits twice, at 11 and at 16,
					// with a sweep sound each time. It ends at 26, holding the lock 25 calls
					// before DLY 10.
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
						// Both hit calls rebuild the direction from the pinned yaw, so the two
						// hits share one heading and the same 1.5 box.
						if (entity.getPersistentData().m_128459_("berserk") == 11 || entity.getPersistentData().m_128459_("berserk") == 16) {
							theta = entity.m_146908_() * (Math.PI / 180);
							theta = theta + Math.PI / 2;
							cosYaw = Math.cos(entity.m_146908_() * (Math.PI / 180));
							sinYaw = Math.sin(entity.m_146908_() * (Math.PI / 180));
							vecX = Math.cos(theta);
							vecZ = Math.sin(theta);
							if (world instanceof Level _level) {
								if (!_level.m_5776_()) {
									_level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()),
											net.minecraftforge.registries.ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.player.attack.sweep")),
											SoundSource.HOSTILE, 2, 1);
								} else {
									_level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
											net.minecraftforge.registries.ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.player.attack.sweep")),
											SoundSource.HOSTILE, 2, 1, false);
								}
							}
							{
								Vec3 _center = new Vec3(entity.m_20185_() + 0.4 * vecX + cosYaw * 0, entity.m_20186_() + 1, entity.m_20189_() + 0.4 * vecZ + sinYaw * 0);
								List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(1.5), e -> true).stream()
										.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).toList();
								for (Entity entityiterator : _entfound) {
									if (entityiterator instanceof LivingEntity && entity != entityiterator) {
										if (entity.getPersistentData().m_128461_("betterDungeonsTeam").isEmpty()) {
											entityiterator.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268566_), entity),
													(float) (1 * (entity instanceof LivingEntity _livingEntity402 && _livingEntity402.m_21204_().m_22171_(Attributes.f_22281_)
															? _livingEntity402.m_21051_(Attributes.f_22281_).m_22135_()
															: 0)));
											// Berserk alone writes 0 to f_19802_ on each entity it
											// hits. In the first two branches that write comes
											// after m_6469_, in the rest it comes before.
											entityiterator.f_19802_ = 0;
										} else {
											if (entityiterator.getPersistentData().m_128461_("betterDungeonsTeam").isEmpty()) {
												if (entity.getPersistentData().m_128461_("betterDungeonsTeam").equals("teamPiglin") && (!(entityiterator instanceof PiglinBrute) || !(entityiterator instanceof Piglin))) {
													entityiterator.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268566_), entity),
															(float) (1 * (entity instanceof LivingEntity _livingEntity409 && _livingEntity409.m_21204_().m_22171_(Attributes.f_22281_)
																	? _livingEntity409.m_21051_(Attributes.f_22281_).m_22135_()
																	: 0)));
													entityiterator.f_19802_ = 0;
												} else {
													if (entity.getPersistentData().m_128461_("betterDungeonsTeam").equals("teamIllager") && (!(entityiterator instanceof LivingEntity _livEnt413
															&& _livEnt413.m_6336_() == MobType.f_21643_) || !(entityiterator instanceof Ravager) || !(entityiterator instanceof Vex))) {
														entityiterator.f_19802_ = 0;
														entityiterator.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268566_), entity),
																(float) (1 * (entity instanceof LivingEntity _livingEntity416 && _livingEntity416.m_21204_().m_22171_(Attributes.f_22281_)
																		? _livingEntity416.m_21051_(Attributes.f_22281_).m_22135_()
																		: 0)));
													} else {
														if (entity.getPersistentData().m_128461_("betterDungeonsTeam").equals("teamZPiglin") && !(entityiterator instanceof ZombifiedPiglin)) {
															entityiterator.f_19802_ = 0;
															entityiterator.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268566_), entity),
																	(float) (1 * (entity instanceof LivingEntity _livingEntity421 && _livingEntity421.m_21204_().m_22171_(Attributes.f_22281_)
																			? _livingEntity421.m_21051_(Attributes.f_22281_).m_22135_()
																			: 0)));
														} else {
															entityiterator.f_19802_ = 0;
															entityiterator.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268566_), entity),
																	(float) (1 * (entity instanceof LivingEntity _livingEntity424 && _livingEntity424.m_21204_().m_22171_(Attributes.f_22281_)
																			? _livingEntity424.m_21051_(Attributes.f_22281_).m_22135_()
																			: 0)));
														}
													}
												}
											} else {
												if (!(entity.getPersistentData().m_128461_("betterDungeonsTeam"))
														.equals((entityiterator.getPersistentData().m_128461_("betterDungeonsTeam")))) {
													entityiterator.f_19802_ = 0;
													entityiterator.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268566_), entity),
															(float) (1 * (entity instanceof LivingEntity _livingEntity429 && _livingEntity429.m_21204_().m_22171_(Attributes.f_22281_)
																	? _livingEntity429.m_21051_(Attributes.f_22281_).m_22135_()
																	: 0)));
												}
											}
										}
									}
								}
							}
						}
						// The end at 26 comes ten calls after the second hit at 16.
						if (entity.getPersistentData().m_128459_("berserk") >= 26) {
							if ((entity) instanceof ZombieGruntEntity) {
								((ZombieGruntEntity) (entity)).setAnimation("empty");
							}
							entity.getPersistentData().m_128347_("berserk", 0);
							entity.getPersistentData().m_128379_("ATKstart", false);
							entity.getPersistentData().m_128347_("DLY", 10);
						}
					}
					// Dagger: the hit at 6 plays the sweep sound with 3 as its last number, where
					// the other swings use 1, and the action ends at 11. Its box is grown by 1.0,
					// the same as the plain attack.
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
						if (entity.getPersistentData().m_128459_("dagger") == 6) {
							theta = entity.m_146908_() * (Math.PI / 180);
							theta = theta + Math.PI / 2;
							cosYaw = Math.cos(entity.m_146908_() * (Math.PI / 180));
							sinYaw = Math.sin(entity.m_146908_() * (Math.PI / 180));
							vecX = Math.cos(theta);
							vecZ = Math.sin(theta);
							if (world instanceof Level _level) {
								if (!_level.m_5776_()) {
									_level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()),
											net.minecraftforge.registries.ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.player.attack.sweep")),
											SoundSource.HOSTILE, 2, 3);
								} else {
									_level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
											net.minecraftforge.registries.ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.player.attack.sweep")),
											SoundSource.HOSTILE, 2, 3, false);
								}
							}
							{
								Vec3 _center = new Vec3(entity.m_20185_() + 0.4 * vecX + cosYaw * 0, entity.m_20186_() + 1, entity.m_20189_() + 0.4 * vecZ + sinYaw * 0);
								List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(1.0), e -> true).stream()
										.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).toList();
								for (Entity entityiterator : _entfound) {
									if (entityiterator instanceof LivingEntity && entity != entityiterator) {
										if (entity.getPersistentData().m_128461_("betterDungeonsTeam").isEmpty()) {
											entityiterator.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268566_), entity),
													(float) (1 * (entity instanceof LivingEntity _livingEntity456 && _livingEntity456.m_21204_().m_22171_(Attributes.f_22281_)
															? _livingEntity456.m_21051_(Attributes.f_22281_).m_22135_()
															: 0)));
										} else {
											if (entityiterator.getPersistentData().m_128461_("betterDungeonsTeam").isEmpty()) {
												if (entity.getPersistentData().m_128461_("betterDungeonsTeam").equals("teamPiglin") && (!(entityiterator instanceof PiglinBrute) || !(entityiterator instanceof Piglin))) {
													entityiterator.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268566_), entity),
															(float) (1 * (entity instanceof LivingEntity _livingEntity463 && _livingEntity463.m_21204_().m_22171_(Attributes.f_22281_)
																	? _livingEntity463.m_21051_(Attributes.f_22281_).m_22135_()
																	: 0)));
												} else {
													if (entity.getPersistentData().m_128461_("betterDungeonsTeam").equals("teamIllager") && (!(entityiterator instanceof LivingEntity _livEnt467
															&& _livEnt467.m_6336_() == MobType.f_21643_) || !(entityiterator instanceof Ravager) || !(entityiterator instanceof Vex))) {
														entityiterator.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268566_), entity),
																(float) (1 * (entity instanceof LivingEntity _livingEntity470 && _livingEntity470.m_21204_().m_22171_(Attributes.f_22281_)
																		? _livingEntity470.m_21051_(Attributes.f_22281_).m_22135_()
																		: 0)));
													} else {
														if (entity.getPersistentData().m_128461_("betterDungeonsTeam").equals("teamZPiglin") && !(entityiterator instanceof ZombifiedPiglin)) {
															entityiterator.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268566_), entity),
																	(float) (1 * (entity instanceof LivingEntity _livingEntity475 && _livingEntity475.m_21204_().m_22171_(Attributes.f_22281_)
																			? _livingEntity475.m_21051_(Attributes.f_22281_).m_22135_()
																			: 0)));
														} else {
															entityiterator.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268566_), entity),
																	(float) (1 * (entity instanceof LivingEntity _livingEntity478 && _livingEntity478.m_21204_().m_22171_(Attributes.f_22281_)
																			? _livingEntity478.m_21051_(Attributes.f_22281_).m_22135_()
																			: 0)));
														}
													}
												}
											} else {
												if (!(entity.getPersistentData().m_128461_("betterDungeonsTeam"))
														.equals((entityiterator.getPersistentData().m_128461_("betterDungeonsTeam")))) {
													entityiterator.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268566_), entity),
															(float) (1 * (entity instanceof LivingEntity _livingEntity483 && _livingEntity483.m_21204_().m_22171_(Attributes.f_22281_)
																	? _livingEntity483.m_21051_(Attributes.f_22281_).m_22135_()
																	: 0)));
												}
											}
										}
									}
								}
							}
						}
						// The dagger end writes DLY 5 rather than 10. A dagger user that stays
						// within 1 can start again five free calls after this end.
						if (entity.getPersistentData().m_128459_("dagger") >= 11) {
							if ((entity) instanceof ZombieGruntEntity) {
								((ZombieGruntEntity) (entity)).setAnimation("empty");
							}
							entity.getPersistentData().m_128347_("dagger", 0);
							entity.getPersistentData().m_128379_("ATKstart", false);
							entity.getPersistentData().m_128347_("DLY", 5);
						}
					}
					// The greatsword is the slowest melee action: one hit at 23, end at 41, then
					// DLY 5. Its hit also writes each struck entity's motion through m_20256_
					// before m_6469_.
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
						if (entity.getPersistentData().m_128459_("greatsword") == 23) {
							theta = entity.m_146908_() * (Math.PI / 180);
							theta = theta + Math.PI / 2;
							cosYaw = Math.cos(entity.m_146908_() * (Math.PI / 180));
							sinYaw = Math.sin(entity.m_146908_() * (Math.PI / 180));
							vecX = Math.cos(theta);
							vecZ = Math.sin(theta);
							if (world instanceof Level _level) {
								if (!_level.m_5776_()) {
									_level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()),
											net.minecraftforge.registries.ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.player.attack.sweep")),
											SoundSource.HOSTILE, 2, -1);
								} else {
									_level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
											net.minecraftforge.registries.ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.player.attack.sweep")),
											SoundSource.HOSTILE, 2, -1, false);
								}
							}
							{
								// The centre sits 0.6 forward instead of 0.4, and the growth is
								// 2.25, the largest melee growth in this method. At yaw 0 from
								// (10, 64, 10) the centre is (10, 65, 10.6).
								Vec3 _center = new Vec3(entity.m_20185_() + 0.6 * vecX + cosYaw * 0, entity.m_20186_() + 1, entity.m_20189_() + 0.6 * vecZ + sinYaw * 0);
								List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(2.25), e -> true).stream()
										.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).toList();
								for (Entity entityiterator : _entfound) {
									if (entityiterator instanceof LivingEntity && entity != entityiterator) {
										if (entity.getPersistentData().m_128461_("betterDungeonsTeam").isEmpty()) {
											// The push comes from the x and z parameters, not from
											// the attacker's m_20185_ and m_20189_. A struck
											// entity 2.2 east of x and level with z gets (0.4,
											// 0.2, 0). The middle term reduces to 1 / 5 = 0.2, so
											// every push has the same upward part.
											entityiterator.m_20256_(new Vec3((entityiterator.m_20185_() - x) / 5.5, (entityiterator.m_20186_() + 1 - entityiterator.m_20186_()) / 5, (entityiterator.m_20189_() - z) / 5.5));
											entityiterator.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268566_), entity),
													(float) (1 * (entity instanceof LivingEntity _livingEntity515 && _livingEntity515.m_21204_().m_22171_(Attributes.f_22281_)
															? _livingEntity515.m_21051_(Attributes.f_22281_).m_22135_()
															: 0)));
										} else {
											if (entityiterator.getPersistentData().m_128461_("betterDungeonsTeam").isEmpty()) {
												if (entity.getPersistentData().m_128461_("betterDungeonsTeam").equals("teamPiglin") && (!(entityiterator instanceof PiglinBrute) || !(entityiterator instanceof Piglin))) {
													entityiterator.m_20256_(new Vec3((entityiterator.m_20185_() - x) / 5.5, (entityiterator.m_20186_() + 1 - entityiterator.m_20186_()) / 5, (entityiterator.m_20189_() - z) / 5.5));
													entityiterator.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268566_), entity),
															(float) (1 * (entity instanceof LivingEntity _livingEntity527 && _livingEntity527.m_21204_().m_22171_(Attributes.f_22281_)
																	? _livingEntity527.m_21051_(Attributes.f_22281_).m_22135_()
																	: 0)));
												} else {
													if (entity.getPersistentData().m_128461_("betterDungeonsTeam").equals("teamIllager") && (!(entityiterator instanceof LivingEntity _livEnt531
															&& _livEnt531.m_6336_() == MobType.f_21643_) || !(entityiterator instanceof Ravager) || !(entityiterator instanceof Vex))) {
														entityiterator.m_20256_(new Vec3((entityiterator.m_20185_() - x) / 5.5, (entityiterator.m_20186_() + 1 - entityiterator.m_20186_()) / 5, (entityiterator.m_20189_() - z) / 5.5));
														entityiterator.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268566_), entity),
																(float) (1 * (entity instanceof LivingEntity _livingEntity539 && _livingEntity539.m_21204_().m_22171_(Attributes.f_22281_)
																		? _livingEntity539.m_21051_(Attributes.f_22281_).m_22135_()
																		: 0)));
													} else {
														if (entity.getPersistentData().m_128461_("betterDungeonsTeam").equals("teamZPiglin") && !(entityiterator instanceof ZombifiedPiglin)) {
															entityiterator.m_20256_(new Vec3((entityiterator.m_20185_() - x) / 5.5, (entityiterator.m_20186_() + 1 - entityiterator.m_20186_()) / 5, (entityiterator.m_20189_() - z) / 5.5));
															entityiterator.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268566_), entity),
																	(float) (1 * (entity instanceof LivingEntity _livingEntity549 && _livingEntity549.m_21204_().m_22171_(Attributes.f_22281_)
																			? _livingEntity549.m_21051_(Attributes.f_22281_).m_22135_()
																			: 0)));
														} else {
															entityiterator.m_20256_(new Vec3((entityiterator.m_20185_() - x) / 5.5, (entityiterator.m_20186_() + 1 - entityiterator.m_20186_()) / 5, (entityiterator.m_20189_() - z) / 5.5));
															entityiterator.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268566_), entity),
																	(float) (1 * (entity instanceof LivingEntity _livingEntity557 && _livingEntity557.m_21204_().m_22171_(Attributes.f_22281_)
																			? _livingEntity557.m_21051_(Attributes.f_22281_).m_22135_()
																			: 0)));
														}
													}
												}
											} else {
												if (!(entity.getPersistentData().m_128461_("betterDungeonsTeam"))
														.equals((entityiterator.getPersistentData().m_128461_("betterDungeonsTeam")))) {
													entityiterator.m_20256_(new Vec3((entityiterator.m_20185_() - x) / 5.5, (entityiterator.m_20186_() + 1 - entityiterator.m_20186_()) / 5, (entityiterator.m_20189_() - z) / 5.5));
													entityiterator.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268566_), entity),
															(float) (1 * (entity instanceof LivingEntity _livingEntity567 && _livingEntity567.m_21204_().m_22171_(Attributes.f_22281_)
																	? _livingEntity567.m_21051_(Attributes.f_22281_).m_22135_()
																	: 0)));
												}
											}
										}
									}
								}
							}
						}
						// The end at 41 comes 18 calls after the hit at 23.
						if (entity.getPersistentData().m_128459_("greatsword") >= 41) {
							if ((entity) instanceof ZombieGruntEntity) {
								((ZombieGruntEntity) (entity)).setAnimation("empty");
							}
							entity.getPersistentData().m_128347_("greatsword", 0);
							entity.getPersistentData().m_128379_("ATKstart", false);
							entity.getPersistentData().m_128347_("DLY", 5);
						}
					}
					// The spear runs one hit call at 14 that queries three boxes along the facing
					// line, then ends at 26 with DLY 10.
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
						if (entity.getPersistentData().m_128459_("spear") == 14) {
							theta = entity.m_146908_() * (Math.PI / 180);
							theta = theta + Math.PI / 2;
							cosYaw = Math.cos(entity.m_146908_() * (Math.PI / 180));
							sinYaw = Math.sin(entity.m_146908_() * (Math.PI / 180));
							vecX = Math.cos(theta);
							vecZ = Math.sin(theta);
							if (world instanceof Level _level) {
								if (!_level.m_5776_()) {
									_level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()),
											net.minecraftforge.registries.ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.player.attack.sweep")),
											SoundSource.HOSTILE, 2, 1);
								} else {
									_level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
											net.minecraftforge.registries.ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.player.attack.sweep")),
											SoundSource.HOSTILE, 2, 1, false);
								}
							}
							{
								// First box: centred 2 forward and grown by 1.5. At yaw 0 from
								// (10, 64, 10), the three centres are at z 12, z 11.2 and z 10.4,
								// all at height 65.
								Vec3 _center = new Vec3(entity.m_20185_() + 2 * vecX + cosYaw * 0, entity.m_20186_() + 1, entity.m_20189_() + 2 * vecZ + sinYaw * 0);
								List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(1.5), e -> true).stream()
										.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).toList();
								for (Entity entityiterator : _entfound) {
									if (entityiterator instanceof LivingEntity && entity != entityiterator) {
										if (entity.getPersistentData().m_128461_("betterDungeonsTeam").isEmpty()) {
											entityiterator.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268566_), entity),
													(float) (1 * (entity instanceof LivingEntity _livingEntity594 && _livingEntity594.m_21204_().m_22171_(Attributes.f_22281_)
															? _livingEntity594.m_21051_(Attributes.f_22281_).m_22135_()
															: 0)));
										} else {
											if (entityiterator.getPersistentData().m_128461_("betterDungeonsTeam").isEmpty()) {
												if (entity.getPersistentData().m_128461_("betterDungeonsTeam").equals("teamPiglin") && (!(entityiterator instanceof PiglinBrute) || !(entityiterator instanceof Piglin))) {
													entityiterator.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268566_), entity),
															(float) (1 * (entity instanceof LivingEntity _livingEntity601 && _livingEntity601.m_21204_().m_22171_(Attributes.f_22281_)
																	? _livingEntity601.m_21051_(Attributes.f_22281_).m_22135_()
																	: 0)));
												} else {
													if (entity.getPersistentData().m_128461_("betterDungeonsTeam").equals("teamIllager") && (!(entityiterator instanceof LivingEntity _livEnt605
															&& _livEnt605.m_6336_() == MobType.f_21643_) || !(entityiterator instanceof Ravager) || !(entityiterator instanceof Vex))) {
														entityiterator.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268566_), entity),
																(float) (1 * (entity instanceof LivingEntity _livingEntity608 && _livingEntity608.m_21204_().m_22171_(Attributes.f_22281_)
																		? _livingEntity608.m_21051_(Attributes.f_22281_).m_22135_()
																		: 0)));
													} else {
														if (entity.getPersistentData().m_128461_("betterDungeonsTeam").equals("teamZPiglin") && !(entityiterator instanceof ZombifiedPiglin)) {
															entityiterator.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268566_), entity),
																	(float) (1 * (entity instanceof LivingEntity _livingEntity613 && _livingEntity613.m_21204_().m_22171_(Attributes.f_22281_)
																			? _livingEntity613.m_21051_(Attributes.f_22281_).m_22135_()
																			: 0)));
														} else {
															entityiterator.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268566_), entity),
																	(float) (1 * (entity instanceof LivingEntity _livingEntity616 && _livingEntity616.m_21204_().m_22171_(Attributes.f_22281_)
																			? _livingEntity616.m_21051_(Attributes.f_22281_).m_22135_()
																			: 0)));
														}
													}
												}
											} else {
												if (!(entity.getPersistentData().m_128461_("betterDungeonsTeam"))
														.equals((entityiterator.getPersistentData().m_128461_("betterDungeonsTeam")))) {
													entityiterator.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268566_), entity),
															(float) (1 * (entity instanceof LivingEntity _livingEntity621 && _livingEntity621.m_21204_().m_22171_(Attributes.f_22281_)
																	? _livingEntity621.m_21051_(Attributes.f_22281_).m_22135_()
																	: 0)));
												}
											}
										}
									}
								}
							}
							{
								// Second box: 1.2 forward, grown by 1.0. An entity inside more
								// than one of the three boxes appears in each list and gets one
								// m_6469_ call per box.
								Vec3 _center = new Vec3(entity.m_20185_() + 1.2 * vecX + cosYaw * 0, entity.m_20186_() + 1, entity.m_20189_() + 1.2 * vecZ + sinYaw * 0);
								List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(1.0), e -> true).stream()
										.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).toList();
								for (Entity entityiterator : _entfound) {
									if (entityiterator instanceof LivingEntity && entity != entityiterator) {
										if (entity.getPersistentData().m_128461_("betterDungeonsTeam").isEmpty()) {
											entityiterator.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268566_), entity),
													(float) (1 * (entity instanceof LivingEntity _livingEntity631 && _livingEntity631.m_21204_().m_22171_(Attributes.f_22281_)
															? _livingEntity631.m_21051_(Attributes.f_22281_).m_22135_()
															: 0)));
										} else {
											if (entityiterator.getPersistentData().m_128461_("betterDungeonsTeam").isEmpty()) {
												if (entity.getPersistentData().m_128461_("betterDungeonsTeam").equals("teamPiglin") && (!(entityiterator instanceof PiglinBrute) || !(entityiterator instanceof Piglin))) {
													entityiterator.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268566_), entity),
															(float) (1 * (entity instanceof LivingEntity _livingEntity638 && _livingEntity638.m_21204_().m_22171_(Attributes.f_22281_)
																	? _livingEntity638.m_21051_(Attributes.f_22281_).m_22135_()
																	: 0)));
												} else {
													if (entity.getPersistentData().m_128461_("betterDungeonsTeam").equals("teamIllager") && (!(entityiterator instanceof LivingEntity _livEnt642
															&& _livEnt642.m_6336_() == MobType.f_21643_) || !(entityiterator instanceof Ravager) || !(entityiterator instanceof Vex))) {
														entityiterator.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268566_), entity),
																(float) (1 * (entity instanceof LivingEntity _livingEntity645 && _livingEntity645.m_21204_().m_22171_(Attributes.f_22281_)
																		? _livingEntity645.m_21051_(Attributes.f_22281_).m_22135_()
																		: 0)));
													} else {
														if (entity.getPersistentData().m_128461_("betterDungeonsTeam").equals("teamZPiglin") && !(entityiterator instanceof ZombifiedPiglin)) {
															entityiterator.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268566_), entity),
																	(float) (1 * (entity instanceof LivingEntity _livingEntity650 && _livingEntity650.m_21204_().m_22171_(Attributes.f_22281_)
																			? _livingEntity650.m_21051_(Attributes.f_22281_).m_22135_()
																			: 0)));
														} else {
															entityiterator.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268566_), entity),
																	(float) (1 * (entity instanceof LivingEntity _livingEntity653 && _livingEntity653.m_21204_().m_22171_(Attributes.f_22281_)
																			? _livingEntity653.m_21051_(Attributes.f_22281_).m_22135_()
																			: 0)));
														}
													}
												}
											} else {
												if (!(entity.getPersistentData().m_128461_("betterDungeonsTeam"))
														.equals((entityiterator.getPersistentData().m_128461_("betterDungeonsTeam")))) {
													entityiterator.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268566_), entity),
															(float) (1 * (entity instanceof LivingEntity _livingEntity658 && _livingEntity658.m_21204_().m_22171_(Attributes.f_22281_)
																	? _livingEntity658.m_21051_(Attributes.f_22281_).m_22135_()
																	: 0)));
												}
											}
										}
									}
								}
							}
							{
								// Third box: the same 0.4-forward centre and 1.5 growth as the
								// sword, so targets close in are covered as well.
								Vec3 _center = new Vec3(entity.m_20185_() + 0.4 * vecX + cosYaw * 0, entity.m_20186_() + 1, entity.m_20189_() + 0.4 * vecZ + sinYaw * 0);
								List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(1.5), e -> true).stream()
										.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).toList();
								for (Entity entityiterator : _entfound) {
									if (entityiterator instanceof LivingEntity && entity != entityiterator) {
										if (entity.getPersistentData().m_128461_("betterDungeonsTeam").isEmpty()) {
											entityiterator.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268566_), entity),
													(float) (1 * (entity instanceof LivingEntity _livingEntity668 && _livingEntity668.m_21204_().m_22171_(Attributes.f_22281_)
															? _livingEntity668.m_21051_(Attributes.f_22281_).m_22135_()
															: 0)));
										} else {
											if (entityiterator.getPersistentData().m_128461_("betterDungeonsTeam").isEmpty()) {
												if (entity.getPersistentData().m_128461_("betterDungeonsTeam").equals("teamPiglin") && (!(entityiterator instanceof PiglinBrute) || !(entityiterator instanceof Piglin))) {
													entityiterator.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268566_), entity),
															(float) (1 * (entity instanceof LivingEntity _livingEntity675 && _livingEntity675.m_21204_().m_22171_(Attributes.f_22281_)
																	? _livingEntity675.m_21051_(Attributes.f_22281_).m_22135_()
																	: 0)));
												} else {
													if (entity.getPersistentData().m_128461_("betterDungeonsTeam").equals("teamIllager") && (!(entityiterator instanceof LivingEntity _livEnt679
															&& _livEnt679.m_6336_() == MobType.f_21643_) || !(entityiterator instanceof Ravager) || !(entityiterator instanceof Vex))) {
														entityiterator.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268566_), entity),
																(float) (1 * (entity instanceof LivingEntity _livingEntity682 && _livingEntity682.m_21204_().m_22171_(Attributes.f_22281_)
																		? _livingEntity682.m_21051_(Attributes.f_22281_).m_22135_()
																		: 0)));
													} else {
														if (entity.getPersistentData().m_128461_("betterDungeonsTeam").equals("teamZPiglin") && !(entityiterator instanceof ZombifiedPiglin)) {
															entityiterator.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268566_), entity),
																	(float) (1 * (entity instanceof LivingEntity _livingEntity687 && _livingEntity687.m_21204_().m_22171_(Attributes.f_22281_)
																			? _livingEntity687.m_21051_(Attributes.f_22281_).m_22135_()
																			: 0)));
														} else {
															entityiterator.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268566_), entity),
																	(float) (1 * (entity instanceof LivingEntity _livingEntity690 && _livingEntity690.m_21204_().m_22171_(Attributes.f_22281_)
																			? _livingEntity690.m_21051_(Attributes.f_22281_).m_22135_()
																			: 0)));
														}
													}
												}
											} else {
												if (!(entity.getPersistentData().m_128461_("betterDungeonsTeam"))
														.equals((entityiterator.getPersistentData().m_128461_("betterDungeonsTeam")))) {
													entityiterator.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268566_), entity),
															(float) (1 * (entity instanceof LivingEntity _livingEntity695 && _livingEntity695.m_21204_().m_22171_(Attributes.f_22281_)
																	? _livingEntity695.m_21051_(Attributes.f_22281_).m_22135_()
																	: 0)));
												}
											}
										}
									}
								}
							}
						}
						// The spear ends at 26, twelve calls after the hit at 14.
						if (entity.getPersistentData().m_128459_("spear") >= 26) {
							if ((entity) instanceof ZombieGruntEntity) {
								((ZombieGruntEntity) (entity)).setAnimation("empty");
							}
							entity.getPersistentData().m_128347_("spear", 0);
							entity.getPersistentData().m_128379_("ATKstart", false);
							entity.getPersistentData().m_128347_("DLY", 10);
						}
					}
					// Unlike melee, the bow keeps aiming at the live target on every call. It
					// swaps bow frame items into InteractionHand.MAIN_HAND at 1, 11 and 21 and
					// shoots at 31.
					if (entity.getPersistentData().m_128459_("bow") > 0) {
						if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
							_entity.m_7292_(new MobEffectInstance(BetterDungeonsModMobEffects.STOPPED.get(), 1, 0, false, false));
						// Re-aiming happens only while the target is a LivingEntity and m_6084_ is
						// true, so the direction follows a moving target until the release.
						if (((entity instanceof Mob _mobEnt1 ? _mobEnt1.m_5448_() : null)) instanceof LivingEntity
								&& ((entity instanceof Mob _mobEnt2 ? _mobEnt2.m_5448_() : null)).m_6084_()) {
							entity.m_7618_(EntityAnchorArgument.Anchor.EYES, new Vec3((entity instanceof Mob _mobEnt3 ? _mobEnt3.m_5448_() : null).m_20185_(),
									(entity instanceof Mob _mobEnt4 ? _mobEnt4.m_5448_() : null).m_20186_() + (entity instanceof Mob _mobEnt5 ? _mobEnt5.m_5448_() : null).m_20206_() * 0.725,
									(entity instanceof Mob _mobEnt6 ? _mobEnt6.m_5448_() : null).m_20189_()));
						}
						if (entity.getPersistentData().m_128459_("bow") == 1) {
							if (entity instanceof LivingEntity _entity) {
								// Each swap builds a new stack of one item and puts it in
								// InteractionHand.MAIN_HAND through m_21008_. The next bow start
								// is chosen from the m_21205_ item's tags, so it depends on which
								// frame item is in hand.
								ItemStack _setstack = new ItemStack(BetterDungeonsModItems.BETTER_DUNGEONS_BOW_FRAME_2.get()).m_41777_();
								_setstack.m_41764_(1);
								_entity.m_21008_(InteractionHand.MAIN_HAND, _setstack);
								if (_entity instanceof Player _player)
									_player.m_150109_().m_6596_();
							}
						}
						// The third frame goes in ten calls after the second; the fourth follows
						// ten calls later at 21.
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
						// At 31 the first frame goes back in, the shoot sound plays, and an arrow
						// fires if the target is still a living m_6084_ entity. The timer and
						// ATKstart clear whether or not an arrow fired.
						if (entity.getPersistentData().m_128459_("bow") >= 31) {
							if ((entity) instanceof ZombieGruntEntity) {
								((ZombieGruntEntity) (entity)).setAnimation("empty");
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
											net.minecraftforge.registries.ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.arrow.shoot")), SoundSource.HOSTILE,
											2, 1);
								} else {
									_level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
											net.minecraftforge.registries.ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.arrow.shoot")), SoundSource.HOSTILE,
											2, 1, false);
								}
							}
							if (((entity instanceof Mob _mobEnt7 ? _mobEnt7.m_5448_() : null)) instanceof LivingEntity
									&& ((entity instanceof Mob _mobEnt8 ? _mobEnt8.m_5448_() : null)).m_6084_()) {
								// distanceTo is measured against the target from this call's
								// selection code before target is assigned again. Nothing on the
								// bow path reads either value afterwards.
								distanceTo = entity.m_20270_((target));
								target = ((entity instanceof Mob _mobEnt10 ? _mobEnt10.m_5448_() : null));
								if (world instanceof ServerLevel projectileLevel) {
									// An anonymous object with one method builds the shot. It
									// creates an Arrow of EntityType.f_20548_ in the given level,
									// then passes the shooter to m_5602_, the damage argument to
									// m_36781_ and the knockback argument to m_36735_. Every later
									// shot follows this shape, changing the class and adding
									// m_20225_(true).
									Projectile _entityToSpawn = new Object() {
										public Projectile getArrow(Level level, Entity shooter, float damage, int knockback) {
											AbstractArrow entityToSpawn = new Arrow(EntityType.f_20548_, level);
											entityToSpawn.m_5602_(shooter);
											entityToSpawn.m_36781_(damage);
											entityToSpawn.m_36735_(knockback);
											return entityToSpawn;
										}
									}.getArrow(projectileLevel, entity, 2.5f, 0);
									// The spawn point is the shooter's position raised by 0.7 of
									// its m_20206_, which is 1.26 above m_20186_ for an m_20206_
									// of 1.8.
									_entityToSpawn.m_6034_(entity.m_20185_(), entity.m_20186_() + entity.m_20206_() * 0.7, entity.m_20189_());
									// The direction comes from the CalculateViewVector procedures,
									// given 0 and the yaw or m_146909_ that the aiming above just
									// set. 2 and 0 are the last two arguments to m_6686_.
									_entityToSpawn.m_6686_(CalculateViewVectorXProcedure.execute(0, entity.m_146908_()), CalculateViewVectorYProcedure.execute(0, entity.m_146909_()),
											CalculateViewVectorZProcedure.execute(0, entity.m_146908_()), 2, 0);
									// m_7967_ on the ServerLevel adds the arrow. When world is not
									// a ServerLevel nothing is spawned, but the action still ends
									// as usual below.
									projectileLevel.m_7967_(_entityToSpawn);
								}
							}
							// The bow end writes actCount 0 and no DLY. The next bow starts once
							// 10 more counted calls have passed, so with steady free calls one
							// shot follows another every 40 calls.
							entity.getPersistentData().m_128347_("bow", 0);
							entity.getPersistentData().m_128379_("ATKstart", false);
							entity.getPersistentData().m_128347_("actCount", 0);
						}
					}
					// The crossbow has frames at 1, 11, 21 and 41, loading sounds at 1 and 41, and
					// a shot at 61 with 3.5 as the damage argument.
					if (entity.getPersistentData().m_128459_("crossbow") > 0) {
						if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
							_entity.m_7292_(new MobEffectInstance(BetterDungeonsModMobEffects.STOPPED.get(), 1, 0, false, false));
						if (((entity instanceof Mob _mobEnt1 ? _mobEnt1.m_5448_() : null)) instanceof LivingEntity
								&& ((entity instanceof Mob _mobEnt2 ? _mobEnt2.m_5448_() : null)).m_6084_()) {
							entity.m_7618_(EntityAnchorArgument.Anchor.EYES, new Vec3((entity instanceof Mob _mobEnt3 ? _mobEnt3.m_5448_() : null).m_20185_(),
									(entity instanceof Mob _mobEnt4 ? _mobEnt4.m_5448_() : null).m_20186_() + (entity instanceof Mob _mobEnt5 ? _mobEnt5.m_5448_() : null).m_20206_() * 0.725,
									(entity instanceof Mob _mobEnt6 ? _mobEnt6.m_5448_() : null).m_20189_()));
						}
						// The first frame swap and the loading sound happen on the start call
						// itself, because the start wrote 1 before this block ran.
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
											net.minecraftforge.registries.ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("item.crossbow.loading_middle")), SoundSource.HOSTILE,
											1, 1);
								} else {
									_level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
											net.minecraftforge.registries.ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("item.crossbow.loading_middle")), SoundSource.HOSTILE,
											1, 1, false);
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
						// The last frame and the loading-end sound come at 41, twenty calls before
						// the shot.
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
											net.minecraftforge.registries.ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("item.crossbow.loading_end")), SoundSource.HOSTILE, 1,
											1);
								} else {
									_level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
											net.minecraftforge.registries.ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("item.crossbow.loading_end")), SoundSource.HOSTILE,
											1, 1, false);
								}
							}
						}
						// It ends like the bow: first frame back in hand, actCount 0 and no DLY,
						// so a cycle is 60 loading calls plus 10 counted calls.
						if (entity.getPersistentData().m_128459_("crossbow") >= 61) {
							if ((entity) instanceof ZombieGruntEntity) {
								((ZombieGruntEntity) (entity)).setAnimation("empty");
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
											net.minecraftforge.registries.ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("item.crossbow.shoot")), SoundSource.HOSTILE,
											2, 1);
								} else {
									_level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
											net.minecraftforge.registries.ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("item.crossbow.shoot")), SoundSource.HOSTILE,
											2, 1, false);
								}
							}
							// The shot only needs the target to be alive. Range is not checked
							// again here, so a target that moved beyond 20 during loading still
							// gets an arrow along the current aim.
							if (((entity instanceof Mob _mobEnt7 ? _mobEnt7.m_5448_() : null)) instanceof LivingEntity
									&& (((entity instanceof Mob _mobEnt8 ? _mobEnt8.m_5448_() : null)).m_6084_())) {
								if (world instanceof ServerLevel projectileLevel) {
									Projectile _entityToSpawn2 = new Object() {
										public Projectile getArrow(Level level, Entity shooter, float damage, int knockback) {
											AbstractArrow entityToSpawn = new Arrow(EntityType.f_20548_, level);
											entityToSpawn.m_5602_(shooter);
											entityToSpawn.m_36781_(damage);
											entityToSpawn.m_36735_(knockback);
											return entityToSpawn;
										}
									}.getArrow(projectileLevel, entity, 3.5f, 0);
									_entityToSpawn2.m_6034_(entity.m_20185_(), entity.m_20186_() + entity.m_20206_() * 0.7, entity.m_20189_());
									_entityToSpawn2.m_6686_(CalculateViewVectorXProcedure.execute(0, entity.m_146908_()), CalculateViewVectorYProcedure.execute(0, entity.m_146909_()),
											CalculateViewVectorZProcedure.execute(0, entity.m_146908_()), 2, 0);
									projectileLevel.m_7967_(_entityToSpawn2);
								}
							}
							// Clearing the timer and ATKstart here releases selection for the next
							// call.
							entity.getPersistentData().m_128347_("crossbow", 0);
							entity.getPersistentData().m_128379_("ATKstart", false);
							entity.getPersistentData().m_128347_("actCount", 0);
						}
					}
					// The pistol aims on every call, fires at 14 with the "entity.iron_golem.hurt"
					// sound, and ends at 26 with actCount 0.
					if (entity.getPersistentData().m_128459_("pistol") > 0) {
						if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
							_entity.m_7292_(new MobEffectInstance(BetterDungeonsModMobEffects.STOPPED.get(), 1, 0, false, false));
						if (((entity instanceof Mob _mobEnt1 ? _mobEnt1.m_5448_() : null)) instanceof LivingEntity
								&& ((entity instanceof Mob _mobEnt2 ? _mobEnt2.m_5448_() : null)).m_6084_()) {
							entity.m_7618_(EntityAnchorArgument.Anchor.EYES, new Vec3((entity instanceof Mob _mobEnt3 ? _mobEnt3.m_5448_() : null).m_20185_(),
									(entity instanceof Mob _mobEnt4 ? _mobEnt4.m_5448_() : null).m_20186_() + (entity instanceof Mob _mobEnt5 ? _mobEnt5.m_5448_() : null).m_20206_() * 0.725,
									(entity instanceof Mob _mobEnt6 ? _mobEnt6.m_5448_() : null).m_20189_()));
						}
						if (entity.getPersistentData().m_128459_("pistol") == 14) {
							if (world instanceof Level _level) {
								if (!_level.m_5776_()) {
									_level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()),
											net.minecraftforge.registries.ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.iron_golem.hurt")), SoundSource.HOSTILE,
											3, 3);
								} else {
									_level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
											net.minecraftforge.registries.ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.iron_golem.hurt")), SoundSource.HOSTILE,
											3, 3, false);
								}
							}
							if (((entity instanceof Mob _mobEnt7 ? _mobEnt7.m_5448_() : null)) instanceof LivingEntity
									&& ((entity instanceof Mob _mobEnt8 ? _mobEnt8.m_5448_() : null)).m_6084_()) {
								distanceTo = entity.m_20270_((target));
								target = ((entity instanceof Mob _mobEnt10 ? _mobEnt10.m_5448_() : null));
								if (world instanceof ServerLevel projectileLevel) {
									Projectile _entityToSpawn = new Object() {
										public Projectile getArrow(Level level, Entity shooter, float damage, int knockback) {
											// Bullets are BulletEntityEntity from BULLET_ENTITY,
											// with 2 as the damage argument and 0 as knockback.
											// They are given 3 in m_6686_ where the bow gives 2.
											AbstractArrow entityToSpawn = new BulletEntityEntity(BetterDungeonsModEntities.BULLET_ENTITY.get(), level);
											entityToSpawn.m_5602_(shooter);
											entityToSpawn.m_36781_(damage);
											entityToSpawn.m_36735_(knockback);
											entityToSpawn.m_20225_(true);
											return entityToSpawn;
										}
									}.getArrow(projectileLevel, entity, 2, 0);
									_entityToSpawn.m_6034_(entity.m_20185_(), entity.m_20186_() + entity.m_20206_() * 0.7, entity.m_20189_());
									_entityToSpawn.m_6686_(CalculateViewVectorXProcedure.execute(0, entity.m_146908_()), CalculateViewVectorYProcedure.execute(0, entity.m_146909_()),
											CalculateViewVectorZProcedure.execute(0, entity.m_146908_()), 3, 0);
									projectileLevel.m_7967_(_entityToSpawn);
								}
							}
						}
						// The pistol end writes no DLY, matching the bow and crossbow. Only
						// actCount paces it.
						if (entity.getPersistentData().m_128459_("pistol") >= 26) {
							if ((entity) instanceof ZombieGruntEntity) {
								((ZombieGruntEntity) (entity)).setAnimation("empty");
							}
							entity.getPersistentData().m_128347_("pistol", 0);
							entity.getPersistentData().m_128379_("ATKstart", false);
							entity.getPersistentData().m_128347_("actCount", 0);
						}
					}
					// The rifle follows the pistol's flow: the shot at 19 with the
					// "entity.generic.explode" sound, 3.5 as the damage argument and 2 as
					// knockback.
					if (entity.getPersistentData().m_128459_("rifle") > 0) {
						if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
							_entity.m_7292_(new MobEffectInstance(BetterDungeonsModMobEffects.STOPPED.get(), 1, 0, false, false));
						if (((entity instanceof Mob _mobEnt1 ? _mobEnt1.m_5448_() : null)) instanceof LivingEntity
								&& ((entity instanceof Mob _mobEnt2 ? _mobEnt2.m_5448_() : null)).m_6084_()) {
							entity.m_7618_(EntityAnchorArgument.Anchor.EYES, new Vec3((entity instanceof Mob _mobEnt3 ? _mobEnt3.m_5448_() : null).m_20185_(),
									(entity instanceof Mob _mobEnt4 ? _mobEnt4.m_5448_() : null).m_20186_() + (entity instanceof Mob _mobEnt5 ? _mobEnt5.m_5448_() : null).m_20206_() * 0.725,
									(entity instanceof Mob _mobEnt6 ? _mobEnt6.m_5448_() : null).m_20189_()));
						}
						if (entity.getPersistentData().m_128459_("rifle") == 19) {
							if (world instanceof Level _level) {
								if (!_level.m_5776_()) {
									_level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()),
											net.minecraftforge.registries.ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.explode")), SoundSource.HOSTILE,
											3, 3);
								} else {
									_level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
											net.minecraftforge.registries.ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.explode")), SoundSource.HOSTILE,
											3, 3, false);
								}
							}
							if (((entity instanceof Mob _mobEnt7 ? _mobEnt7.m_5448_() : null)) instanceof LivingEntity
									&& ((entity instanceof Mob _mobEnt8 ? _mobEnt8.m_5448_() : null)).m_6084_()) {
								distanceTo = entity.m_20270_((target));
								target = ((entity instanceof Mob _mobEnt10 ? _mobEnt10.m_5448_() : null));
								if (world instanceof ServerLevel projectileLevel) {
									Projectile _entityToSpawn = new Object() {
										public Projectile getArrow(Level level, Entity shooter, float damage, int knockback) {
											AbstractArrow entityToSpawn = new BulletEntityEntity(BetterDungeonsModEntities.BULLET_ENTITY.get(), level);
											entityToSpawn.m_5602_(shooter);
											entityToSpawn.m_36781_(damage);
											entityToSpawn.m_36735_(knockback);
											entityToSpawn.m_20225_(true);
											return entityToSpawn;
										}
									}.getArrow(projectileLevel, entity, 3.5f, 2);
									_entityToSpawn.m_6034_(entity.m_20185_(), entity.m_20186_() + entity.m_20206_() * 0.7, entity.m_20189_());
									_entityToSpawn.m_6686_(CalculateViewVectorXProcedure.execute(0, entity.m_146908_()), CalculateViewVectorYProcedure.execute(0, entity.m_146909_()),
											CalculateViewVectorZProcedure.execute(0, entity.m_146908_()), 3, 0);
									projectileLevel.m_7967_(_entityToSpawn);
								}
							}
						}
						if (entity.getPersistentData().m_128459_("rifle") >= 41) {
							if ((entity) instanceof ZombieGruntEntity) {
								((ZombieGruntEntity) (entity)).setAnimation("empty");
							}
							entity.getPersistentData().m_128347_("rifle", 0);
							entity.getPersistentData().m_128379_("ATKstart", false);
							// Writing actCount -10 makes the rifle wait longer. It needs 30
							// counted calls to climb from -10 to the 20 it needs, against 10 for
							// the pistol.
							entity.getPersistentData().m_128347_("actCount", -10);
						}
					}
					// The trident fires at 13 as a BDTridentEntity with 0 as both the damage and
					// knockback arguments, then ends at 26 with actCount 0 and DLY 10.
					if (entity.getPersistentData().m_128459_("trident") > 0) {
						if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
							_entity.m_7292_(new MobEffectInstance(BetterDungeonsModMobEffects.STOPPED.get(), 1, 0, false, false));
						if (((entity instanceof Mob _mobEnt1 ? _mobEnt1.m_5448_() : null)) instanceof LivingEntity
								&& ((entity instanceof Mob _mobEnt2 ? _mobEnt2.m_5448_() : null)).m_6084_()) {
							entity.m_7618_(EntityAnchorArgument.Anchor.EYES, new Vec3((entity instanceof Mob _mobEnt3 ? _mobEnt3.m_5448_() : null).m_20185_(),
									(entity instanceof Mob _mobEnt4 ? _mobEnt4.m_5448_() : null).m_20186_() + (entity instanceof Mob _mobEnt5 ? _mobEnt5.m_5448_() : null).m_20206_() * 0.725,
									(entity instanceof Mob _mobEnt6 ? _mobEnt6.m_5448_() : null).m_20189_()));
						}
						if (entity.getPersistentData().m_128459_("trident") == 13) {
							if (world instanceof Level _level) {
								if (!_level.m_5776_()) {
									_level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()),
											net.minecraftforge.registries.ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("item.trident.throw")), SoundSource.HOSTILE,
											1, 1);
								} else {
									_level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
											net.minecraftforge.registries.ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("item.trident.throw")), SoundSource.HOSTILE,
											1, 1, false);
								}
							}
							if (((entity instanceof Mob _mobEnt7 ? _mobEnt7.m_5448_() : null)) instanceof LivingEntity
									&& ((entity instanceof Mob _mobEnt8 ? _mobEnt8.m_5448_() : null)).m_6084_()) {
								distanceTo = entity.m_20270_((target));
								target = ((entity instanceof Mob _mobEnt10 ? _mobEnt10.m_5448_() : null));
								if (world instanceof ServerLevel projectileLevel) {
									Projectile _entityToSpawn = new Object() {
										public Projectile getArrow(Level level, Entity shooter, float damage, int knockback) {
											AbstractArrow entityToSpawn = new BDTridentEntity(BetterDungeonsModEntities.BD_TRIDENT.get(), level);
											entityToSpawn.m_5602_(shooter);
											entityToSpawn.m_36781_(damage);
											entityToSpawn.m_36735_(knockback);
											entityToSpawn.m_20225_(true);
											return entityToSpawn;
										}
									}.getArrow(projectileLevel, entity, 0, 0);
									_entityToSpawn.m_6034_(entity.m_20185_(), entity.m_20186_() + entity.m_20206_() * 0.7, entity.m_20189_());
									_entityToSpawn.m_6686_(CalculateViewVectorXProcedure.execute(0, entity.m_146908_()), CalculateViewVectorYProcedure.execute(0, entity.m_146909_()),
											CalculateViewVectorZProcedure.execute(0, entity.m_146908_()), 2, 0);
									projectileLevel.m_7967_(_entityToSpawn);
								}
							}
						}
						if (entity.getPersistentData().m_128459_("trident") >= 26) {
							if ((entity) instanceof ZombieGruntEntity) {
								((ZombieGruntEntity) (entity)).setAnimation("empty");
							}
							entity.getPersistentData().m_128347_("trident", 0);
							entity.getPersistentData().m_128379_("ATKstart", false);
							entity.getPersistentData().m_128347_("actCount", 0);
							// DLY 10 matters only if the entity next turns to melee. Trident and
							// throw starts read actCount, not DLY.
							entity.getPersistentData().m_128347_("DLY", 10);
						}
					}
					// The throw aims on every call, launches at 9 with the m_21206_ item choosing
					// the projectile, and ends at 16 with actCount 0 and DLY 10.
					if (entity.getPersistentData().m_128459_("throw") > 0) {
						if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
							_entity.m_7292_(new MobEffectInstance(BetterDungeonsModMobEffects.STOPPED.get(), 1, 0, false, false));
						if (((entity instanceof Mob _mobEnt1 ? _mobEnt1.m_5448_() : null)) instanceof LivingEntity
								&& ((entity instanceof Mob _mobEnt2 ? _mobEnt2.m_5448_() : null)).m_6084_()) {
							entity.m_7618_(EntityAnchorArgument.Anchor.EYES, new Vec3((entity instanceof Mob _mobEnt3 ? _mobEnt3.m_5448_() : null).m_20185_(),
									(entity instanceof Mob _mobEnt4 ? _mobEnt4.m_5448_() : null).m_20186_() + (entity instanceof Mob _mobEnt5 ? _mobEnt5.m_5448_() : null).m_20206_() * 0.725,
									(entity instanceof Mob _mobEnt6 ? _mobEnt6.m_5448_() : null).m_20189_()));
						}
						if (entity.getPersistentData().m_128459_("throw") == 9) {
							if (world instanceof Level _level) {
								if (!_level.m_5776_()) {
									_level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()),
											net.minecraftforge.registries.ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.splash_potion.throw")),
											SoundSource.HOSTILE, 1, 1);
								} else {
									_level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
											net.minecraftforge.registries.ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.splash_potion.throw")),
											SoundSource.HOSTILE, 1, 1, false);
								}
							}
							if (((entity instanceof Mob _mobEnt7 ? _mobEnt7.m_5448_() : null)) instanceof LivingEntity
									&& ((entity instanceof Mob _mobEnt8 ? _mobEnt8.m_5448_() : null)).m_6084_()) {
								distanceTo = entity.m_20270_((target));
								target = ((entity instanceof Mob _mobEnt10 ? _mobEnt10.m_5448_() : null));
								// The projectile is chosen by an exact match on the m_21206_ item:
								// GRANADE first, then the five flasks. A throwable tagged item
								// that matches none of them still gets the sound and the full
								// timer, but no projectile.
								if (((entity instanceof LivingEntity _livEnt3 ? _livEnt3.m_21206_() : ItemStack.f_41583_)).m_41720_() == BetterDungeonsModItems.GRANADE.get()) {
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
										_entityToSpawn.m_6034_(entity.m_20185_(), entity.m_20186_() + entity.m_20206_() * 0.7, entity.m_20189_());
										// The Y procedure is given m_146909_ minus distanceTo,
										// where distanceTo is measured again above. With m_146909_ at 0
										// and a target 8 away, it receives -8, so the change grows
										// with range. The throw speed is 0.8.
										_entityToSpawn.m_6686_((CalculateViewVectorXProcedure.execute(0, entity.m_146908_())), CalculateViewVectorYProcedure.execute(0, entity.m_146909_() - distanceTo),
												(CalculateViewVectorZProcedure.execute(0, entity.m_146908_())), 0.8f, 0);
										projectileLevel.m_7967_(_entityToSpawn);
									}
								} else {
									// Each flask branch repeats the grenade branch: same spawn
									// point, same offset by distanceTo and the same 0.8. Only the
									// class and entity type created differ.
									if (((entity instanceof LivingEntity _livEnt4 ? _livEnt4.m_21206_() : ItemStack.f_41583_)).m_41720_() == BetterDungeonsModItems.POISON_FLASK.get()) {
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
											_entityToSpawn.m_6034_(entity.m_20185_(), entity.m_20186_() + entity.m_20206_() * 0.7, entity.m_20189_());
											_entityToSpawn.m_6686_((CalculateViewVectorXProcedure.execute(0, entity.m_146908_())), CalculateViewVectorYProcedure.execute(0, entity.m_146909_() - distanceTo),
													(CalculateViewVectorZProcedure.execute(0, entity.m_146908_())), 0.8f, 0);
											projectileLevel.m_7967_(_entityToSpawn);
										}
									} else {
										if (((entity instanceof LivingEntity _livEnt5 ? _livEnt5.m_21206_() : ItemStack.f_41583_)).m_41720_() == BetterDungeonsModItems.ATTACK_FLASK.get()) {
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
												_entityToSpawn.m_6034_(entity.m_20185_(), entity.m_20186_() + entity.m_20206_() * 0.7, entity.m_20189_());
												_entityToSpawn.m_6686_((CalculateViewVectorXProcedure.execute(0, entity.m_146908_())), CalculateViewVectorYProcedure.execute(0, entity.m_146909_() - distanceTo),
														(CalculateViewVectorZProcedure.execute(0, entity.m_146908_())), 0.8f, 0);
												projectileLevel.m_7967_(_entityToSpawn);
											}
										} else {
											if (((entity instanceof LivingEntity _livEnt6 ? _livEnt6.m_21206_() : ItemStack.f_41583_)).m_41720_() == BetterDungeonsModItems.SLOWNESS_FLASK.get()) {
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
													_entityToSpawn.m_6034_(entity.m_20185_(), entity.m_20186_() + entity.m_20206_() * 0.7, entity.m_20189_());
													_entityToSpawn.m_6686_((CalculateViewVectorXProcedure.execute(0, entity.m_146908_())), CalculateViewVectorYProcedure.execute(0, entity.m_146909_() - distanceTo),
															(CalculateViewVectorZProcedure.execute(0, entity.m_146908_())), 0.8f, 0);
													projectileLevel.m_7967_(_entityToSpawn);
												}
											} else {
												if (((entity instanceof LivingEntity _livEnt7 ? _livEnt7.m_21206_() : ItemStack.f_41583_)).m_41720_() == BetterDungeonsModItems.WEAKNESS_FLASK.get()) {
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
														_entityToSpawn.m_6034_(entity.m_20185_(), entity.m_20186_() + entity.m_20206_() * 0.7, entity.m_20189_());
														_entityToSpawn.m_6686_((CalculateViewVectorXProcedure.execute(0, entity.m_146908_())), CalculateViewVectorYProcedure.execute(0, entity.m_146909_() - distanceTo),
																(CalculateViewVectorZProcedure.execute(0, entity.m_146908_())), 0.8f, 0);
														projectileLevel.m_7967_(_entityToSpawn);
													}
												} else {
													if (((entity instanceof LivingEntity _livEnt8 ? _livEnt8.m_21206_() : ItemStack.f_41583_)).m_41720_() == BetterDungeonsModItems.WITHER_FLASK.get()) {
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
															_entityToSpawn.m_6034_(entity.m_20185_(), entity.m_20186_() + entity.m_20206_() * 0.7, entity.m_20189_());
															_entityToSpawn.m_6686_((CalculateViewVectorXProcedure.execute(0, entity.m_146908_())), CalculateViewVectorYProcedure.execute(0, entity.m_146909_() - distanceTo),
																	(CalculateViewVectorZProcedure.execute(0, entity.m_146908_())), 0.8f, 0);
															projectileLevel.m_7967_(_entityToSpawn);
														}
													}
												}
											}
										}
									}
								}
							}
						}
						// The throw holds the lock for 15 calls, from 1 to 16.
						if (entity.getPersistentData().m_128459_("throw") >= 16) {
							if ((entity) instanceof ZombieGruntEntity) {
								((ZombieGruntEntity) (entity)).setAnimation("empty");
							}
							entity.getPersistentData().m_128347_("throw", 0);
							entity.getPersistentData().m_128379_("ATKstart", false);
							entity.getPersistentData().m_128347_("actCount", 0);
							entity.getPersistentData().m_128347_("DLY", 10);
						}
					}
					// Magic aims on every call and plays the prepare sound at 1. Everything else
					// happens at 31: the animation reset, the timer and ATKstart clear, actCount
					// 0, then the staff's sound and shot.
					if (entity.getPersistentData().m_128459_("magic") > 0) {
						if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
							_entity.m_7292_(new MobEffectInstance(BetterDungeonsModMobEffects.STOPPED.get(), 1, 0, false, false));
						if (((entity instanceof Mob _mobEnt1 ? _mobEnt1.m_5448_() : null)) instanceof LivingEntity
								&& ((entity instanceof Mob _mobEnt2 ? _mobEnt2.m_5448_() : null)).m_6084_()) {
							entity.m_7618_(EntityAnchorArgument.Anchor.EYES, new Vec3((entity instanceof Mob _mobEnt3 ? _mobEnt3.m_5448_() : null).m_20185_(),
									(entity instanceof Mob _mobEnt4 ? _mobEnt4.m_5448_() : null).m_20186_() + (entity instanceof Mob _mobEnt5 ? _mobEnt5.m_5448_() : null).m_20206_() * 0.725,
									(entity instanceof Mob _mobEnt6 ? _mobEnt6.m_5448_() : null).m_20189_()));
						}
						if (entity.getPersistentData().m_128459_("magic") == 1) {
							if (world instanceof Level _level) {
								if (!_level.m_5776_()) {
									_level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()),
											net.minecraftforge.registries.ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.evoker.prepare_attack")), SoundSource.HOSTILE,
											2, 1);
								} else {
									_level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
											net.minecraftforge.registries.ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.evoker.prepare_attack")), SoundSource.HOSTILE,
											2, 1, false);
								}
							}
						}
						if (entity.getPersistentData().m_128459_("magic") >= 31) {
							if ((entity) instanceof ZombieGruntEntity) {
								((ZombieGruntEntity) (entity)).setAnimation("empty");
							}
							// The reset comes before the shot in this block, so the action ends
							// and actCount restarts from 0 even when there is no living target to
							// shoot at.
							entity.getPersistentData().m_128347_("magic", 0);
							entity.getPersistentData().m_128379_("ATKstart", false);
							entity.getPersistentData().m_128347_("actCount", 0);
							if (((entity instanceof Mob _mobEnt7 ? _mobEnt7.m_5448_() : null)) instanceof LivingEntity
									&& (((entity instanceof Mob _mobEnt8 ? _mobEnt8.m_5448_() : null)).m_6084_())) {
								// The staff is matched exactly on m_21205_: VAMPIRIC_STAFF,
								// FLAME_STAFF, TOXIC_STAFF, THUNDER_STAFF, then WIND_STAFF. A
								// magic-tagged item that is none of these ends the action at 31
								// with no sound and no shot.
								if (((entity instanceof LivingEntity _livEnt3 ? _livEnt3.m_21205_() : ItemStack.f_41583_)).m_41720_() == BetterDungeonsModItems.VAMPIRIC_STAFF.get()) {
									if (world instanceof Level _level) {
										if (!_level.m_5776_()) {
											_level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()),
													net.minecraftforge.registries.ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.evoker.cast_spell")),
													SoundSource.HOSTILE, 2, 1);
										} else {
											_level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
													net.minecraftforge.registries.ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.evoker.cast_spell")),
													SoundSource.HOSTILE, 2, 1, false);
										}
									}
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
										_entityToSpawn.m_6034_(entity.m_20185_(), entity.m_20186_() + entity.m_20206_() * 0.7, entity.m_20189_());
										// The vampiric, flame and wind shots pass 1.1 to m_6686_,
										// thunder passes 2 and toxic 0.8. Only the toxic shot
										// shifts the m_146909_ input by distanceTo.
										_entityToSpawn.m_6686_(CalculateViewVectorXProcedure.execute(0, entity.m_146908_()), CalculateViewVectorYProcedure.execute(0, entity.m_146909_()),
												CalculateViewVectorZProcedure.execute(0, entity.m_146908_()), 1.1f, 0);
										projectileLevel.m_7967_(_entityToSpawn);
									}
								} else {
									if (((entity instanceof LivingEntity _livEnt4 ? _livEnt4.m_21205_() : ItemStack.f_41583_)).m_41720_() == BetterDungeonsModItems.FLAME_STAFF.get()) {
										if (world instanceof Level _level) {
											if (!_level.m_5776_()) {
												_level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()),
														net.minecraftforge.registries.ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("item.firecharge.use")),
														SoundSource.HOSTILE, 2, 1);
											} else {
												_level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
														net.minecraftforge.registries.ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("item.firecharge.use")),
														SoundSource.HOSTILE, 2, 1, false);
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
											_entityToSpawn.m_6034_(entity.m_20185_(), entity.m_20186_() + entity.m_20206_() * 0.7, entity.m_20189_());
											_entityToSpawn.m_6686_(CalculateViewVectorXProcedure.execute(0, entity.m_146908_()), CalculateViewVectorYProcedure.execute(0, entity.m_146909_()),
													CalculateViewVectorZProcedure.execute(0, entity.m_146908_()), 1.1f, 0);
											projectileLevel.m_7967_(_entityToSpawn);
										}
									} else {
										if (((entity instanceof LivingEntity _livEnt5 ? _livEnt5.m_21205_() : ItemStack.f_41583_)).m_41720_() == BetterDungeonsModItems.TOXIC_STAFF.get()) {
											if (world instanceof Level _level) {
												if (!_level.m_5776_()) {
													_level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()),
															net.minecraftforge.registries.ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.llama.spit")),
															SoundSource.HOSTILE, 2, 1);
												} else {
													_level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
															net.minecraftforge.registries.ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.llama.spit")),
															SoundSource.HOSTILE, 2, 1, false);
												}
											}
											// Like the throw, the toxic shot measures distanceTo
											// against the target from this call's selection code
											// before assigning target again.
											distanceTo = entity.m_20270_((target));
											target = ((entity instanceof Mob _mobEnt10 ? _mobEnt10.m_5448_() : null));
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
												_entityToSpawn.m_6034_(entity.m_20185_(), entity.m_20186_() + entity.m_20206_() * 0.7, entity.m_20189_());
												// This uses the distanceTo refreshed just above, so the
												// toxic shot gets the same range-based offset as the
												// thrown flasks.
												_entityToSpawn.m_6686_((CalculateViewVectorXProcedure.execute(0, entity.m_146908_())), CalculateViewVectorYProcedure.execute(0, entity.m_146909_() - distanceTo),
														(CalculateViewVectorZProcedure.execute(0, entity.m_146908_())), 0.8f, 0);
												projectileLevel.m_7967_(_entityToSpawn);
											}
										} else {
											if (((entity instanceof LivingEntity _livEnt6 ? _livEnt6.m_21205_() : ItemStack.f_41583_)).m_41720_() == BetterDungeonsModItems.THUNDER_STAFF.get()) {
												if (world instanceof Level _level) {
													if (!_level.m_5776_()) {
														_level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()),
																net.minecraftforge.registries.ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("better_dungeons:electricshockshort")),
																SoundSource.HOSTILE, 2, 1);
													} else {
														_level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
																net.minecraftforge.registries.ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("better_dungeons:electricshockshort")),
																SoundSource.HOSTILE, 2, 1, false);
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
													_entityToSpawn.m_6034_(entity.m_20185_(), entity.m_20186_() + entity.m_20206_() * 0.7, entity.m_20189_());
													_entityToSpawn.m_6686_(CalculateViewVectorXProcedure.execute(0, entity.m_146908_()), CalculateViewVectorYProcedure.execute(0, entity.m_146909_()),
															CalculateViewVectorZProcedure.execute(0, entity.m_146908_()), 2, 0);
													projectileLevel.m_7967_(_entityToSpawn);
												}
											} else {
												if (((entity instanceof LivingEntity _livEnt7 ? _livEnt7.m_21205_() : ItemStack.f_41583_)).m_41720_() == BetterDungeonsModItems.WIND_STAFF.get()) {
													if (world instanceof Level _level) {
														if (!_level.m_5776_()) {
															_level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()),
																	net.minecraftforge.registries.ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.arrow.shoot")),
																	SoundSource.HOSTILE, 2, 1);
														} else {
															_level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
																	net.minecraftforge.registries.ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.arrow.shoot")),
																	SoundSource.HOSTILE, 2, 1, false);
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
														_entityToSpawn.m_6034_(entity.m_20185_(), entity.m_20186_() + entity.m_20206_() * 0.7, entity.m_20189_());
														_entityToSpawn.m_6686_(CalculateViewVectorXProcedure.execute(0, entity.m_146908_()), CalculateViewVectorYProcedure.execute(0, entity.m_146909_()),
																CalculateViewVectorZProcedure.execute(0, entity.m_146908_()), 1.1f, 0);
														projectileLevel.m_7967_(_entityToSpawn);
													}
												}
											}
										}
									}
								}
							}
						}
					}
					// The shield hit at 11 is centred on the entity itself, 1 above its m_20186_,
					// with m_82400_(0.75). The end test below fires on the same value. The hit
					// code comes first, so the hit and the reset happen in the same tick.
					if (entity.getPersistentData().m_128459_("shield") > 0) {
						if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
							_entity.m_7292_(new MobEffectInstance(BetterDungeonsModMobEffects.STOPPED.get(), 1, 0, false, false));
						// This method never writes a starting value to shield. It only advances,
						// plays out and ends a timer that is already above 0.
						if (entity.getPersistentData().m_128459_("shield") == 11) {
							theta = entity.m_146908_() * (Math.PI / 180);
							theta = theta + Math.PI / 2;
							cosYaw = Math.cos(entity.m_146908_() * (Math.PI / 180));
							sinYaw = Math.sin(entity.m_146908_() * (Math.PI / 180));
							vecX = Math.cos(theta);
							vecZ = Math.sin(theta);
							{
								Vec3 _center = new Vec3(entity.m_20185_(), entity.m_20186_() + 1, entity.m_20189_());
								List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(0.75), e -> true).stream()
										.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).toList();
								for (Entity entityiterator : _entfound) {
									if (entityiterator instanceof LivingEntity && entity != entityiterator) {
										if (entity.getPersistentData().m_128461_("betterDungeonsTeam").isEmpty()) {
											entityiterator.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268566_), entity),
													(float) (1
															* (entity instanceof LivingEntity _livingEntity1135 && _livingEntity1135.m_21204_().m_22171_(Attributes.f_22281_)
																	? _livingEntity1135.m_21051_(Attributes.f_22281_).m_22135_()
																	: 0)));
										} else {
											if (entityiterator.getPersistentData().m_128461_("betterDungeonsTeam").isEmpty()) {
												if (entity.getPersistentData().m_128461_("betterDungeonsTeam").equals("teamPiglin") && (!(entityiterator instanceof PiglinBrute) || !(entityiterator instanceof Piglin))) {
													entityiterator.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268566_), entity),
															(float) (1
																	* (entity instanceof LivingEntity _livingEntity1142 && _livingEntity1142.m_21204_().m_22171_(Attributes.f_22281_)
																			? _livingEntity1142.m_21051_(Attributes.f_22281_).m_22135_()
																			: 0)));
												} else {
													if (entity.getPersistentData().m_128461_("betterDungeonsTeam").equals("teamIllager") && (!(entityiterator instanceof LivingEntity _livEnt1146
															&& _livEnt1146.m_6336_() == MobType.f_21643_) || !(entityiterator instanceof Ravager) || !(entityiterator instanceof Vex))) {
														entityiterator.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268566_), entity),
																(float) (1
																		* (entity instanceof LivingEntity _livingEntity1149 && _livingEntity1149.m_21204_().m_22171_(Attributes.f_22281_)
																				? _livingEntity1149.m_21051_(Attributes.f_22281_).m_22135_()
																				: 0)));
													} else {
														if (entity.getPersistentData().m_128461_("betterDungeonsTeam").equals("teamZPiglin") && !(entityiterator instanceof ZombifiedPiglin)) {
															entityiterator.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268566_), entity),
																	(float) (1
																			* (entity instanceof LivingEntity _livingEntity1154 && _livingEntity1154.m_21204_().m_22171_(Attributes.f_22281_)
																					? _livingEntity1154.m_21051_(Attributes.f_22281_).m_22135_()
																					: 0)));
														} else {
															entityiterator.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268566_), entity),
																	(float) (1
																			* (entity instanceof LivingEntity _livingEntity1157 && _livingEntity1157.m_21204_().m_22171_(Attributes.f_22281_)
																					? _livingEntity1157.m_21051_(Attributes.f_22281_).m_22135_()
																					: 0)));
														}
													}
												}
											} else {
												if (!(entity.getPersistentData().m_128461_("betterDungeonsTeam"))
														.equals((entityiterator.getPersistentData().m_128461_("betterDungeonsTeam")))) {
													entityiterator.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268566_), entity),
															(float) (1 * (entity instanceof LivingEntity _livingEntity1162 && _livingEntity1162.m_21204_().m_22171_(Attributes.f_22281_)
																	? _livingEntity1162.m_21051_(Attributes.f_22281_).m_22135_()
																	: 0)));
												}
											}
										}
									}
								}
							}
						}
						// The shield end resets DLY, actCount and healCount together, so after a
						// shield the heal needs its full 60 counted calls again.
						if (entity.getPersistentData().m_128459_("shield") >= 11) {
							if ((entity) instanceof ZombieGruntEntity) {
								((ZombieGruntEntity) (entity)).setAnimation("empty");
							}
							entity.getPersistentData().m_128347_("shield", 0);
							entity.getPersistentData().m_128379_("ATKstart", false);
							entity.getPersistentData().m_128347_("DLY", 10);
							entity.getPersistentData().m_128347_("actCount", 0);
							entity.getPersistentData().m_128347_("healCount", 0);
						}
					}
					// The drink restores at 11 and ends at 21, with STOPPED renewed on every call
					// in between.
					if (entity.getPersistentData().m_128459_("potion") > 0) {
						if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
							_entity.m_7292_(new MobEffectInstance(BetterDungeonsModMobEffects.STOPPED.get(), 1, 0, false, false));
						// The drink sound and the restore happen on the same call, ten calls after
						// the start.
						if (entity.getPersistentData().m_128459_("potion") == 11) {
							if (world instanceof Level _level) {
								if (!_level.m_5776_()) {
									_level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()),
											net.minecraftforge.registries.ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.wandering_trader.drink_potion")),
											SoundSource.HOSTILE, 1, 1);
								} else {
									_level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
											net.minecraftforge.registries.ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.wandering_trader.drink_potion")),
											SoundSource.HOSTILE, 1, 1, false);
								}
							}
							// When m_21223_ is above 0, this adds 0.4 of m_21233_ to it through
							// m_21153_. With 3 and 20, the new value is 3 + 8 = 11.
							if (((entity instanceof LivingEntity _livEnt3 ? _livEnt3.m_21223_() : -1)) > 0 && entity instanceof LivingEntity _entity) {
								_entity.m_21153_((float) ((entity instanceof LivingEntity _livEnt4 ? _livEnt4.m_21223_() : -1)
										+ (entity instanceof LivingEntity _livEnt5 ? _livEnt5.m_21233_() : -1) * 0.4));
							}
						}
						// The drink end resets actCount and healCount and writes DLY 10, so
						// ranged, melee and heal pacing all start over.
						if (entity.getPersistentData().m_128459_("potion") >= 21) {
							if ((entity) instanceof ZombieGruntEntity) {
								((ZombieGruntEntity) (entity)).setAnimation("empty");
							}
							entity.getPersistentData().m_128347_("potion", 0);
							entity.getPersistentData().m_128379_("ATKstart", false);
							entity.getPersistentData().m_128347_("DLY", 10);
							entity.getPersistentData().m_128347_("actCount", 0);
							entity.getPersistentData().m_128347_("healCount", 0);
						}
					}
					// The heal only waits under STOPPED until 31. The burst, the reset and the
					// closing sound then all run in one call.
					if (entity.getPersistentData().m_128459_("heal") > 0) {
						if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
							_entity.m_7292_(new MobEffectInstance(BetterDungeonsModMobEffects.STOPPED.get(), 1, 0, false, false));
						if (entity.getPersistentData().m_128459_("heal") >= 31) {
							{
								// The burst is centred on the x and z parameters at the entity's
								// own m_20186_, grown by 5.0, and does not use the melee centre
								// formula.
								Vec3 _center = new Vec3(x, entity.m_20186_(), z);
								List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(5.0), e -> true).stream()
										.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).toList();
								for (Entity entityiterator : _entfound) {
									// Every entity in the box except the caster is considered,
									// living or not. Only those whose betterDungeonsTeam is
									// non-empty and equal to the caster's "teamZombie" are
									// changed.
									if (entity != entityiterator) {
										if (!entityiterator.getPersistentData().m_128461_("betterDungeonsTeam").isEmpty()) {
											if ((entity.getPersistentData().m_128461_("betterDungeonsTeam")).equals((entityiterator.getPersistentData().m_128461_("betterDungeonsTeam")))) {
												if (entityiterator instanceof LivingEntity _entity) {
													// Adds 4 to m_21223_ through m_21153_, so a teammate
													// at 10 goes to 14.
													_entity.m_21153_((float) ((entityiterator instanceof LivingEntity _livEnt3 ? _livEnt3.m_21223_() : -1) + 4));
												}
												// Each living teammate in the box also gets
												// MobEffects.f_19605_ with duration 100 and
												// amplifier 1, with the last flag true.
												if (entityiterator instanceof LivingEntity _entity)
													if (!entityiterator.m_9236_().m_5776_())
														_entity.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 100, 1, false, true));
											}
										}
									}
								}
							}
							// On a ServerLevel, m_8767_ spawns 60 ParticleTypes.f_123750_
							// particles at the same centre, with spreads of 1.25 and 0 as the last
							// argument.
							if (world instanceof ServerLevel _level)
								_level.m_8767_(ParticleTypes.f_123750_, x, entity.m_20186_(), z, 60, 1.25, 1.25, 1.25, 0);
							if ((entity) instanceof ZombieGruntEntity) {
								((ZombieGruntEntity) (entity)).setAnimation("empty");
							}
							entity.getPersistentData().m_128347_("heal", 0);
							entity.getPersistentData().m_128379_("ATKstart", false);
							// Ending a heal sets potionUsable, so once a heal has finished, the
							// low-health drink check no longer starts a drink.
							entity.getPersistentData().m_128379_("potionUsable", true);
							entity.getPersistentData().m_128347_("DLY", 10);
							entity.getPersistentData().m_128347_("actCount", 0);
							if (world instanceof Level _level) {
								if (!_level.m_5776_()) {
									_level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()),
											net.minecraftforge.registries.ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.evoker.cast_spell")),
											SoundSource.HOSTILE, 2, 1);
								} else {
									_level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
											net.minecraftforge.registries.ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.evoker.cast_spell")),
											SoundSource.HOSTILE, 2, 1, false);
								}
							}
						}
					}
				}
			}
		}
	}
}
