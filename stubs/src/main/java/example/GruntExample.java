// The example: plays the host's part (Forge loading the mod, a server level, a player) and prints what a grunt does.
package example;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.mcreator.betterdungeons.BetterDungeonsMod;
import net.mcreator.betterdungeons.entity.DryadGruntEntity;
import net.mcreator.betterdungeons.entity.SkeletonGruntEntity;
import net.mcreator.betterdungeons.entity.ZombieGruntEntity;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.fml.javafmlmod.FMLModContainer;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Usage: key=value words: grunt=zombie_grunt|skeleton_grunt|dryad_grunt, mainhand=ID, offhand=ID, distance=BLOCKS, health=N,
 * ally=GRUNT_ID, data=key:number (repeatable), ticks=N.
 */
public class GruntExample {
	public static void main(String[] args) throws ReflectiveOperationException {
		try {
			run(args);
		} catch (IllegalArgumentException | IllegalStateException e) {
			System.out.println(e.getMessage());
			System.exit(2);
		}
	}

	private static void run(String[] args) throws ReflectiveOperationException {
		Map<String, String> input = new HashMap<>(Map.of("grunt", "zombie_grunt", "distance", "3", "ticks", "40"));
		Map<String, Double> data = new LinkedHashMap<>();
		for (String arg : args) {
			String[] pair = arg.split("=", 2);
			if (pair.length < 2 || !List.of("grunt", "mainhand", "offhand", "distance", "health", "ally", "data", "ticks").contains(pair[0]))
				throw new IllegalArgumentException("unknown input: " + arg);
			if (pair[0].equals("data")) {
				String[] entry = pair[1].split(":", 2);
				data.put(entry[0], number(entry.length < 2 ? "" : entry[1]));
			} else {
				input.put(pair[0], pair[1]);
			}
		}
		FMLModContainer.load(BetterDungeonsMod.class);
		ServerLevel level = new ServerLevel();
		Mob grunt = grunt(level, input.get("grunt"));
		LivingEntity player = living(level, "minecraft:player", "player");
		grunt.m_6034_(0, 0, 0);
		player.m_6034_(0, 0, number(input.get("distance")));
		if (input.containsKey("mainhand"))
			grunt.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(item(input.get("mainhand"))));
		if (input.containsKey("offhand"))
			grunt.m_21008_(InteractionHand.OFF_HAND, new ItemStack(item(input.get("offhand"))));
		if (input.containsKey("health"))
			grunt.m_21153_((float) number(input.get("health")));
		data.forEach(grunt.getPersistentData()::m_128347_);
		level.m_7967_(grunt);
		level.m_7967_(player);
		if (input.containsKey("ally")) {
			Mob ally = grunt(level, input.get("ally"));
			ally.m_6034_(0.5, 0, player.m_20189_() - 0.5);
			ally.m_21153_(ally.m_21233_() / 2);
			level.m_7967_(ally);
		}
		System.out.println(grunt + " holding " + grunt.m_21205_() + " / " + grunt.m_21206_() + ", health " + grunt.m_21223_() + ", " + player + " at "
				+ grunt.m_20270_(player) + " blocks");
		Map<String, String> last = new HashMap<>();
		int seen = 0;
		for (int tick = 1; tick <= (int) number(input.get("ticks")); tick++) {
			// In this stub a tick only ticks each entity once and ignores the supplier, unlike the
			// game's ServerLevel, whose tick also advances time and weather, runs chunk and block
			// ticks, and passes the supplier on to limit that work.
			level.m_8793_(() -> true);
			List<String> lines = new ArrayList<>();
			Map<String, String> now = state(grunt, level);
			now.forEach((key, value) -> {
				if (!value.equals(last.get(key)))
					lines.add(key + ": " + value);
			});
			last.clear();
			last.putAll(now);
			// The game's ServerLevel keeps no soundsPlayed or particlesSent list and sends sounds
			// and particles on to players; this stub records them instead, so the loop prints each
			// one and then clears the list for the next tick.
			level.soundsPlayed.forEach(sound -> lines.add("sound " + sound));
			level.soundsPlayed.clear();
			level.particlesSent.forEach(particles -> lines.add("particles " + particles));
			level.particlesSent.clear();
			List<Entity> entities = all(level);
			for (Entity spawned : entities.subList(seen, entities.size())) {
				if (spawned instanceof AbstractArrow arrow)
					lines.add("spawned " + arrow + ", damage " + arrow.m_36789_() + ", knockback " + arrow.m_150123_() + ", motion " + arrow.m_20184_());
			}
			seen = entities.size();
			if (!lines.isEmpty())
				System.out.println("tick " + tick + ": " + String.join("; ", lines));
		}
	}

	private static Map<String, String> state(Mob grunt, ServerLevel level) {
		Map<String, String> state = new LinkedHashMap<>();
		String animation = grunt instanceof ZombieGruntEntity zombie ? zombie.animationprocedure
				: grunt instanceof SkeletonGruntEntity skeleton ? skeleton.animationprocedure : ((DryadGruntEntity) grunt).animationprocedure;
		state.put("target", String.valueOf(grunt.m_5448_()));
		state.put("animation", animation);
		state.put("main hand", String.valueOf(grunt.m_21205_()));
		state.put("sent to", String.valueOf(grunt.m_21573_().m_26567_()));
		for (Entity entity : all(level)) {
			if (entity instanceof LivingEntity living) {
				state.put(entity + " health", String.valueOf(living.m_21223_()));
				state.put(entity + " effects", living.m_21220_().stream().map(effect -> effect.m_19544_().toString()).toList().toString());
			}
		}
		return state;
	}

	private static List<Entity> all(ServerLevel level) {
		return level.m_6443_(Entity.class, new AABB(-1e7, -1e7, -1e7, 1e7, 1e7, 1e7), entity -> true);
	}

	private static Mob grunt(ServerLevel level, String id) {
		if (living(level, id.contains(":") ? id : "better_dungeons:" + id, "grunt") instanceof Mob grunt
				&& (grunt instanceof ZombieGruntEntity || grunt instanceof SkeletonGruntEntity || grunt instanceof DryadGruntEntity))
			return grunt;
		throw new IllegalArgumentException("unknown grunt: " + id);
	}

	private static LivingEntity living(ServerLevel level, String id, String role) {
		EntityType<?> type = ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation(id));
		if (type != null && type.m_20615_(level) instanceof LivingEntity living)
			return living;
		throw new IllegalArgumentException("unknown " + role + ": " + id);
	}

	private static Item item(String id) {
		Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(id));
		if (item == null)
			throw new IllegalArgumentException("unknown item: " + id);
		return item;
	}

	private static double number(String text) {
		try {
			return Double.parseDouble(text);
		} catch (NumberFormatException e) {
			throw new IllegalArgumentException("not a number: " + text);
		}
	}
}
