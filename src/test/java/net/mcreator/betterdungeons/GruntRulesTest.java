/*
 * Each test runs once for each of the three grunt ids, so each rule is checked on zombie, skeleton
 * and dryad grunts alike. A test sets the distance, the held items or values, advances the level a
 * counted number of ticks, then reads the grunt's animation string, persistent data, m_21223_
 * values and arrow entities. Tick counts add up: the GruntWorld constructor already runs one tick
 * before any tick call in a test.
 */
package net.mcreator.betterdungeons;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

import net.minecraft.world.entity.projectile.AbstractArrow;

/** The rules the jobs rest on: delays, one action at a time, the saved facing, the potion's single use. */
class GruntRulesTest {
	@ParameterizedTest
	@ValueSource(strings = {"zombie_grunt", "skeleton_grunt", "dryad_grunt"})
	void dlyHoldsBackTheNextMelee(String grunt) {
		// One constructor tick plus 16 makes 17 ticks with no animation; tick 26 is still empty,
		// and the attack starts on tick 27.
		GruntWorld world = new GruntWorld(grunt, 0.8).tick(16);
		assertEquals("empty", world.animation());
		assertEquals("empty", world.tick(9).animation());
		assertEquals("attack", world.tick(1).animation());
	}

	@ParameterizedTest
	@ValueSource(strings = {"zombie_grunt", "skeleton_grunt", "dryad_grunt"})
	void rifleWaitsThirtyCountingTicksBeforeItsNextShot(String grunt) {
		// After 108 ticks one arrow is in the level; tick 109 adds the second.
		GruntWorld world = new GruntWorld(grunt, 6).hold("better_dungeons:rifle", null).tick(107);
		assertEquals(1, world.spawned(AbstractArrow.class).size());
		assertEquals(2, world.tick(1).spawned(AbstractArrow.class).size());
	}

	@ParameterizedTest
	@ValueSource(strings = {"zombie_grunt", "skeleton_grunt", "dryad_grunt"})
	void potionIsDrunkOnlyOnce(String grunt) {
		GruntWorld world = new GruntWorld(grunt, 10);
		world.grunt.m_21153_(3);
		world.tick(21);
		// After 22 ticks the value reads 11; setting it back to 3 and running 30 more ticks brings
		// neither a new animation nor a change in the value.
		assertEquals(11, world.grunt.m_21223_());
		world.grunt.m_21153_(3);
		assertEquals("empty", world.tick(30).animation());
		assertEquals(3, world.grunt.m_21223_());
	}

	@ParameterizedTest
	@ValueSource(strings = {"zombie_grunt", "skeleton_grunt", "dryad_grunt"})
	void nothingNewStartsWhileAnActionRuns(String grunt) {
		GruntWorld world = new GruntWorld(grunt, 1.5).hold("minecraft:iron_sword", null);
		world.grunt.m_21153_(3);
		world.tick(20);
		// On tick 21 the potion animation is running, while the sword counter and the target's
		// damage both stay 0.
		assertEquals("potion", world.animation());
		assertEquals(0, world.data().m_128459_("sword"));
		assertEquals(0, world.damageOf(world.target));
	}

	@ParameterizedTest
	@ValueSource(strings = {"zombie_grunt", "skeleton_grunt", "dryad_grunt"})
	void swingKeepsItsFacingSoATargetBehindIsMissed(String grunt) {
		GruntWorld world = new GruntWorld(grunt, 1.5).hold("minecraft:iron_sword", null).tick(5);
		// Moved to z -1.5, the target is now behind a grunt that faces +z.
		world.target.m_6034_(0, 0, -1.5);
		world.tick(6);
		assertEquals(0, world.grunt.m_146908_(), 1e-6);
		assertEquals(0, world.damageOf(world.target));
	}

	@ParameterizedTest
	@ValueSource(strings = {"zombie_grunt", "skeleton_grunt", "dryad_grunt"})
	void bowEndsWithoutAShotWhenItsTargetDies(String grunt) {
		GruntWorld world = new GruntWorld(grunt, 6).hold("better_dungeons:better_dungeons_bow_frame_1", null).tick(15);
		// The target's value drops to 0 on tick 17, partway through the bow's use.
		world.target.m_21153_(0);
		world.tick(25);
		assertTrue(world.spawned(AbstractArrow.class).isEmpty());
		assertEquals(GruntWorld.item("better_dungeons:better_dungeons_bow_frame_1"), world.grunt.m_21205_().m_41720_());
		assertEquals("empty", world.animation());
		assertFalse(world.data().m_128471_("ATKstart"));
	}

	@ParameterizedTest
	@ValueSource(strings = {"zombie_grunt", "skeleton_grunt", "dryad_grunt"})
	void throwableInTheOffhandIsThrownBeforeATrident(String grunt) {
		GruntWorld world = new GruntWorld(grunt, 8).hold("minecraft:trident", "better_dungeons:granade").tick(40);
		assertEquals("throw", world.animation());
		assertEquals(GruntWorld.type("better_dungeons:throwed_granade"), world.tick(8).spawned(AbstractArrow.class).get(0).m_6095_());
	}
}
