/*
 * Exercises each grunt job end to end through the GruntWorld helper: a world is built from a grunt
 * id and a starting spacing to a target, given held items with hold(main, off), advanced with
 * tick(n), which returns a world so calls chain, and then inspected through the grunt's persistent
 * data, its animation, spawned projectiles, played sounds and damageOf. Tick counts in the
 * assertions are cumulative, so each expected moment is the sum of all earlier tick calls, and
 * damageOf likewise sums every hit so far. The greatsword case shows the spacing lies along +z: a
 * spacing of 2.5 yields a z push of 2.5 / 5.5.
 */
package net.mcreator.betterdungeons;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

import net.mcreator.betterdungeons.init.BetterDungeonsModMobEffects;
import net.minecraft.core.BlockPos;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.phys.Vec3;

/** One test for each job in JOBS.md, each run for the three grunts from the mod's own start. */
class GruntJobsTest {
	/**
	 * Expected damage per hit, matching the 4, 3 and 3 each grunt's createAttributes sets; change
	 * both together.
	 */
	static final Map<String, Float> ATTACK = Map.of("zombie_grunt", 4f, "skeleton_grunt", 3f, "dryad_grunt", 3f);
	/**
	 * The team string each grunt writes under betterDungeonsTeam in its persistent data once it
	 * has ticked.
	 */
	static final Map<String, String> TEAM = Map.of("zombie_grunt", "teamZombie", "skeleton_grunt", "teamSkeleton", "dryad_grunt", "teamDryad");
	/**
	 * Maps each grunt to a different one in a cycle, so the team test always gets a foe from
	 * another team.
	 */
	static final Map<String, String> OTHER = Map.of("zombie_grunt", "skeleton_grunt", "skeleton_grunt", "dryad_grunt", "dryad_grunt", "zombie_grunt");

	@ParameterizedTest
	@ValueSource(strings = {"zombie_grunt", "skeleton_grunt", "dryad_grunt"})
	void tickWritesTheTeamAndAdvancesTheRunningCounter(String grunt) {
		GruntWorld world = new GruntWorld(grunt, 0.8).tick(1);
		assertEquals(TEAM.get(grunt), world.data().m_128461_("betterDungeonsTeam"));
		// One tick sets attack to 1 and two more take it to 3, so the counter grows by one per
		// tick while the target sits 0.8 away.
		assertEquals(1, world.data().m_128459_("attack"));
		assertEquals(3, world.tick(2).data().m_128459_("attack"));
	}

	@ParameterizedTest
	@ValueSource(strings = {"zombie_grunt", "skeleton_grunt", "dryad_grunt"})
	void chaseFacesTheTargetAndRangedHoldersStopAtNineBlocks(String grunt) {
		GruntWorld world = new GruntWorld(grunt, 0);
		// With spacing 0 the target is moved to x = -6; after one tick m_146908_ reads 90, the
		// angle the view-vector procedures treat as facing -x, and the path from m_21573_() ends
		// at that block.
		world.target.m_6034_(-6, 0, 0);
		world.tick(1);
		assertEquals(90, world.grunt.m_146908_(), 1e-3);
		assertEquals(new BlockPos(-6, 0, 0), world.grunt.m_21573_().m_26567_());
		// A pistol holder six away plans no path at all; once the target is at z = 12, beyond nine
		// blocks, it paths toward it again.
		GruntWorld archer = new GruntWorld(grunt, 6).hold("better_dungeons:pistol", null).tick(1);
		assertNull(archer.grunt.m_21573_().m_26567_());
		archer.target.m_6034_(0, 0, 12);
		assertEquals(new BlockPos(0, 0, 12), archer.tick(1).grunt.m_21573_().m_26567_());
	}

	@ParameterizedTest
	@ValueSource(strings = {"zombie_grunt", "skeleton_grunt", "dryad_grunt"})
	void plainAttackStopsTheGruntAndHitsForItsAttackDamage(String grunt) {
		// The plain attack starts on tick 1 and applies STOPPED; damage lands on tick 11 and not
		// before, and by tick 16 the animation is "empty" again with DLY at 10.
		GruntWorld world = new GruntWorld(grunt, 0.8).tick(1);
		assertEquals("attack", world.animation());
		assertNotNull(world.grunt.m_21124_(BetterDungeonsModMobEffects.STOPPED.get()));
		assertEquals(0, world.tick(9).damageOf(world.target));
		assertEquals(ATTACK.get(grunt), world.tick(1).damageOf(world.target));
		world.tick(5);
		assertEquals("empty", world.animation());
		assertEquals(10, world.data().m_128459_("DLY"));
		// A pistol at the same 0.8 spacing keeps attack at 0, so ranged holders skip the plain
		// attack.
		GruntWorld archer = new GruntWorld(grunt, 0.8).hold("better_dungeons:pistol", null).tick(1);
		assertEquals(0, archer.data().m_128459_("attack"));
	}

	@ParameterizedTest
	@ValueSource(strings = {"zombie_grunt", "skeleton_grunt", "dryad_grunt"})
	void swordOrAxeSwingsOnce(String grunt) {
		// A sword and an axe take the same one-handed path: the hit lands by tick 11 and no second
		// hit follows by tick 26.
		for (String weapon : List.of("minecraft:iron_sword", "minecraft:golden_axe")) {
			GruntWorld world = new GruntWorld(grunt, 1.5).hold(weapon, null).tick(1);
			assertEquals("sword", world.animation());
			assertEquals(ATTACK.get(grunt), world.tick(10).damageOf(world.target));
			assertEquals(ATTACK.get(grunt), world.tick(15).damageOf(world.target));
		}
	}

	@ParameterizedTest
	@ValueSource(strings = {"zombie_grunt", "skeleton_grunt", "dryad_grunt"})
	void berserkHitsTwice(String grunt) {
		// Sword in the main hand and axe in the off hand give the berserk job: first hit by tick
		// 11, second by tick 16.
		GruntWorld world = new GruntWorld(grunt, 1.5).hold("minecraft:iron_sword", "minecraft:iron_axe").tick(1);
		assertEquals("berserk", world.animation());
		assertEquals(ATTACK.get(grunt), world.tick(10).damageOf(world.target));
		assertEquals(2 * ATTACK.get(grunt), world.tick(5).damageOf(world.target));
	}

	@ParameterizedTest
	@ValueSource(strings = {"zombie_grunt", "skeleton_grunt", "dryad_grunt"})
	void daggerHitsQuickly(String grunt) {
		GruntWorld world = new GruntWorld(grunt, 0.8).hold("better_dungeons:dagger", null).tick(1);
		assertEquals("dagger", world.animation());
		// The dagger hit lands by tick 6, five ticks sooner than the plain attack.
		assertEquals(ATTACK.get(grunt), world.tick(5).damageOf(world.target));
	}

	@ParameterizedTest
	@ValueSource(strings = {"zombie_grunt", "skeleton_grunt", "dryad_grunt"})
	void spearHitsAlongTheThrust(String grunt) {
		GruntWorld world = new GruntWorld(grunt, 2.5).hold("better_dungeons:spear", null);
		// Bystanders at 0.5 and 4.5: the one between grunt and target at 2.5 is hit by tick 14
		// along with the target, while the one past the target is not.
		LivingEntity near = world.spawn("minecraft:player", 0, 0.5);
		LivingEntity beyond = world.spawn("minecraft:player", 0, 4.5);
		assertEquals("spear", world.tick(1).animation());
		world.tick(13);
		assertEquals(ATTACK.get(grunt), world.damageOf(world.target));
		assertEquals(ATTACK.get(grunt), world.damageOf(near));
		assertEquals(0, world.damageOf(beyond));
	}

	@ParameterizedTest
	@ValueSource(strings = {"zombie_grunt", "skeleton_grunt", "dryad_grunt"})
	void greatswordHitsWideAndPushesAway(String grunt) {
		GruntWorld world = new GruntWorld(grunt, 2.5).hold("better_dungeons:greatsword", null).tick(1);
		assertEquals("greatsword", world.animation());
		// Hit by tick 23; the push has no x part, a y part of 0.2 and a z part of 2.5 / 5.5, about
		// 0.4545.
		assertEquals(ATTACK.get(grunt), world.tick(22).damageOf(world.target));
		Vec3 push = world.target.m_20184_();
		assertEquals(0, push.f_82479_, 1e-9);
		assertEquals(0.2, push.f_82480_, 1e-9);
		assertEquals(2.5 / 5.5, push.f_82481_, 1e-9);
	}

	@ParameterizedTest
	@ValueSource(strings = {"zombie_grunt", "skeleton_grunt", "dryad_grunt"})
	void bowStepsThroughItsFramesAndShootsAnArrow(String grunt) {
		GruntWorld world = new GruntWorld(grunt, 6).hold("better_dungeons:better_dungeons_bow_frame_1", null);
		// Each ten-tick step swaps the main-hand item to the next frame, wrapping from 4 back to 1
		// at tick 40, by which point one arrow exists.
		for (int frame : new int[]{2, 3, 4, 1})
			assertEquals(GruntWorld.item("better_dungeons:better_dungeons_bow_frame_" + frame), world.tick(10).grunt.m_21205_().m_41720_());
		AbstractArrow arrow = world.spawned(AbstractArrow.class).get(0);
		assertEquals(GruntWorld.type("minecraft:arrow"), arrow.m_6095_());
		// The bow's arrow reads 2.5 from m_36789_, against 3.5 for the crossbow's.
		assertEquals(2.5, arrow.m_36789_());
		assertTowardTarget(arrow, 2);
	}

	@ParameterizedTest
	@ValueSource(strings = {"zombie_grunt", "skeleton_grunt", "dryad_grunt"})
	void crossbowLoadsThroughItsFramesAndShootsAnArrow(String grunt) {
		GruntWorld world = new GruntWorld(grunt, 6).hold("better_dungeons:better_dungeons_crossbow_frame_1", null);
		// Frames 2 to 4 arrive at ticks 10, 20 and 30; frame 5 needs twenty more ticks (tick 50)
		// and the return to frame 1 another twenty (tick 70).
		for (int frame : new int[]{2, 3, 4})
			assertEquals(GruntWorld.item("better_dungeons:better_dungeons_crossbow_frame_" + frame), world.tick(10).grunt.m_21205_().m_41720_());
		assertEquals(GruntWorld.item("better_dungeons:better_dungeons_crossbow_frame_5"), world.tick(20).grunt.m_21205_().m_41720_());
		assertEquals(GruntWorld.item("better_dungeons:better_dungeons_crossbow_frame_1"), world.tick(20).grunt.m_21205_().m_41720_());
		// Only checks that all three sounds were played, not their order.
		assertTrue(world.level.soundsPlayed.stream().map(Object::toString).toList()
				.containsAll(List.of("minecraft:item.crossbow.loading_middle", "minecraft:item.crossbow.loading_end", "minecraft:item.crossbow.shoot")));
		AbstractArrow arrow = world.spawned(AbstractArrow.class).get(0);
		assertEquals(GruntWorld.type("minecraft:arrow"), arrow.m_6095_());
		assertEquals(3.5, arrow.m_36789_());
		assertTowardTarget(arrow, 2);
	}

	@ParameterizedTest
	@ValueSource(strings = {"zombie_grunt", "skeleton_grunt", "dryad_grunt"})
	void pistolShootsABullet(String grunt) {
		// Nothing is spawned after 22 ticks; the bullet appears on tick 23 and moves at speed 3.
		GruntWorld world = new GruntWorld(grunt, 6).hold("better_dungeons:pistol", null).tick(22);
		assertTrue(world.spawned(AbstractArrow.class).isEmpty());
		AbstractArrow bullet = world.tick(1).spawned(AbstractArrow.class).get(0);
		assertEquals(GruntWorld.type("better_dungeons:bullet_entity"), bullet.m_6095_());
		assertEquals(2, bullet.m_36789_());
		assertTowardTarget(bullet, 3);
	}

	@ParameterizedTest
	@ValueSource(strings = {"zombie_grunt", "skeleton_grunt", "dryad_grunt"})
	void rifleShootsAHeavierBulletAndRestartsActCountAtMinusTen(String grunt) {
		// By tick 38 the rifle bullet exists with 3.5 from m_36789_ and 2 from m_150123_; at tick
		// 60 actCount reads -10.
		GruntWorld world = new GruntWorld(grunt, 6).hold("better_dungeons:rifle", null).tick(38);
		AbstractArrow bullet = world.spawned(AbstractArrow.class).get(0);
		assertEquals(GruntWorld.type("better_dungeons:bullet_entity"), bullet.m_6095_());
		assertEquals(3.5, bullet.m_36789_());
		assertEquals(2, bullet.m_150123_());
		assertTowardTarget(bullet, 3);
		assertEquals(-10, world.tick(22).data().m_128459_("actCount"));
	}

	@ParameterizedTest
	@ValueSource(strings = {"zombie_grunt", "skeleton_grunt", "dryad_grunt"})
	void staffMagicFiresTheStaffsOwnProjectile(String grunt) {
		Map<String, String> projectiles = Map.of("vampiric_staff", "vampiric_magic_projectile", "flame_staff", "flame_magic_projectile", "toxic_staff",
				"toxic_magic_projectile", "thunder_staff", "thunder_magic_throwed", "wind_staff", "throwed_wind_charge");
		// Each staff runs in a fresh world: nothing has fired after 49 ticks and its own
		// projectile type appears on tick 50, with the staff name as the failure message.
		projectiles.forEach((staff, projectile) -> {
			GruntWorld world = new GruntWorld(grunt, 6).hold("better_dungeons:" + staff, null).tick(49);
			assertTrue(world.spawned(AbstractArrow.class).isEmpty());
			assertEquals(GruntWorld.type("better_dungeons:" + projectile), world.tick(1).spawned(AbstractArrow.class).get(0).m_6095_(), staff);
		});
	}

	@ParameterizedTest
	@ValueSource(strings = {"zombie_grunt", "skeleton_grunt", "dryad_grunt"})
	void throwFlingsTheOffhandItemsEntityAimedHigherWithDistance(String grunt) {
		Map<String, String> thrown = Map.of("granade", "throwed_granade", "poison_flask", "throwed_poison_flask", "attack_flask", "throwed_attack_flask",
				"slowness_flask", "throwed_slowness_flask", "weakness_flask", "throwed_weakness_flask", "wither_flask", "throwed_wither_flask");
		thrown.forEach((item, entity) -> {
			// Only the off hand is filled; the throw animation is showing at tick 40 and the
			// thrown entity exists by tick 48, which must rise faster than 0.05 while the grunt's
			// m_146909_ is positive.
			GruntWorld world = new GruntWorld(grunt, 8).hold(null, "better_dungeons:" + item).tick(40);
			assertEquals("throw", world.animation());
			AbstractArrow flask = world.tick(8).spawned(AbstractArrow.class).get(0);
			assertEquals(GruntWorld.type("better_dungeons:" + entity), flask.m_6095_(), item);
			assertTrue(flask.m_20184_().f_82480_ > 0.05 && world.grunt.m_146909_() > 0, item);
		});
	}

	@ParameterizedTest
	@ValueSource(strings = {"zombie_grunt", "skeleton_grunt", "dryad_grunt"})
	void tridentIsThrownWithItsAnimation(String grunt) {
		// The trident animation is showing at tick 40 and the bd_trident projectile exists by tick
		// 52, moving at speed 2.
		GruntWorld world = new GruntWorld(grunt, 8).hold("minecraft:trident", null).tick(40);
		assertEquals("trident", world.animation());
		AbstractArrow trident = world.tick(12).spawned(AbstractArrow.class).get(0);
		assertEquals(GruntWorld.type("better_dungeons:bd_trident"), trident.m_6095_());
		assertTowardTarget(trident, 2);
	}

	@ParameterizedTest
	@ValueSource(strings = {"zombie_grunt", "skeleton_grunt", "dryad_grunt"})
	void healSpellHealsSameTeamAlliesWithRegeneration(String grunt) {
		GruntWorld world = new GruntWorld(grunt, 3).hold("better_dungeons:healing_staff", null);
		// The ally is the same grunt type, so it carries the same team once it has ticked, and it
		// starts at 10 health.
		LivingEntity ally = world.spawn("better_dungeons:" + grunt, 1, 0);
		ally.m_21153_(10);
		// The spell animation is showing at tick 60, and the last sound played depends on the
		// grunt: dryad_cast for the dryad, the evoker cast for the other two.
		world.tick(60);
		assertEquals("spell", world.animation());
		assertEquals(grunt.equals("dryad_grunt") ? "better_dungeons:dryad_cast" : "minecraft:entity.evoker.cast_spell",
				world.level.soundsPlayed.get(world.level.soundsPlayed.size() - 1).toString());
		// At tick 89 the ally is still 10 short; at tick 90 it rises by 4 to 14 and gains
		// regeneration with 1 from m_19564_, with exactly one particle send recorded and the
		// target unhurt.
		assertEquals(10, world.tick(29).damageOf(ally));
		world.tick(1);
		assertEquals(14, ally.m_21223_());
		MobEffectInstance regeneration = ally.m_21124_(MobEffects.f_19605_);
		assertEquals(1, regeneration.m_19564_());
		assertEquals(1, world.level.particlesSent.size());
		assertEquals(0, world.damageOf(world.target));
		GruntWorld close = new GruntWorld(grunt, 0.8).hold("better_dungeons:healing_staff", null);
		// The ally's team is written by hand so the one-tick check does not depend on the ally
		// having ticked, and healCount is preset to 59 so a single tick brings on the spell.
		close.spawn("better_dungeons:" + grunt, 0.5, 0).getPersistentData().m_128359_("betterDungeonsTeam", TEAM.get(grunt));
		close.data().m_128347_("healCount", 59);
		assertEquals("spell", close.tick(1).animation());
		// attack stays 0: at melee spacing the pending spell wins over the plain attack.
		assertEquals(0, close.data().m_128459_("attack"));
	}

	@ParameterizedTest
	@ValueSource(strings = {"zombie_grunt", "skeleton_grunt", "dryad_grunt"})
	void lowHealthPotionRestoresFortyPercent(String grunt) {
		GruntWorld world = new GruntWorld(grunt, 10);
		// At spacing 10 and 3 of 20 health the grunt starts drinking on tick 1; health is
		// unchanged at tick 10 and reaches 3 + 0.4 × 20 = 11 at tick 11.
		world.grunt.m_21153_(3);
		assertEquals("potion", world.tick(1).animation());
		assertEquals(3, world.tick(9).grunt.m_21223_());
		assertEquals(3 + 0.4f * 20, world.tick(1).grunt.m_21223_());
	}

	@ParameterizedTest
	@ValueSource(strings = {"zombie_grunt", "skeleton_grunt", "dryad_grunt"})
	void shieldBlocksHitsAroundOnceAndEnds(String grunt) {
		GruntWorld world = new GruntWorld(grunt, 0.9);
		// Presetting ATKstart, shield 1 and shieldCount 3 starts the case with a shield already
		// active.
		world.data().m_128379_("ATKstart", true);
		world.data().m_128347_("shield", 1);
		world.data().m_128347_("shieldCount", 3);
		world.tick(1);
		assertNotNull(world.grunt.m_21124_(BetterDungeonsModMobEffects.BLOCKED.get()));
		assertNotNull(world.grunt.m_21124_(BetterDungeonsModMobEffects.STOPPED.get()));
		// No damage through tick 9, one hit on tick 10, after which shield is 0 and no second hit
		// comes by tick 20.
		assertEquals(0, world.tick(8).damageOf(world.target));
		assertEquals(ATTACK.get(grunt), world.tick(1).damageOf(world.target));
		assertEquals(0, world.data().m_128459_("shield"));
		assertEquals(ATTACK.get(grunt), world.tick(10).damageOf(world.target));
	}

	@ParameterizedTest
	@ValueSource(strings = {"zombie_grunt", "skeleton_grunt", "dryad_grunt"})
	void hitsSpareTheSameTeamOnly(String grunt) {
		GruntWorld world = new GruntWorld(grunt, 0.8);
		// Friend and foe stand either side of the line to the target at 0.8; after 11 ticks only
		// the friend, sharing the grunt's team, is unhurt.
		LivingEntity friend = world.spawn("better_dungeons:" + grunt, 0.3, 0.8);
		LivingEntity foe = world.spawn("better_dungeons:" + OTHER.get(grunt), -0.3, 0.8);
		world.tick(11);
		assertEquals(0, world.damageOf(friend));
		assertEquals(ATTACK.get(grunt), world.damageOf(foe));
		assertEquals(ATTACK.get(grunt), world.damageOf(world.target));
	}

	/**
	 * Speed must match within 1e-6, x must be 0 and z above 95% of speed, which leaves at most
	 * about 31% for y: for speed 2, z over 1.9 allows y up to about 0.62.
	 */
	static void assertTowardTarget(AbstractArrow projectile, double speed) {
		Vec3 motion = projectile.m_20184_();
		assertEquals(speed, motion.m_82553_(), 1e-6);
		assertEquals(0, motion.f_82479_, 1e-6);
		assertTrue(motion.f_82481_ > 0.95 * speed);
	}
}
