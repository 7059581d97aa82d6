/*
 * Registers twenty-six items, each a plain Item with default Item.Properties, so none has behavior
 * of its own in this class. What an item makes a grunt do is decided from its id: GruntJobsTest
 * hands grunts these ids in the main or off hand and expects a different job for each. The ids
 * therefore act as keys and cannot be renamed without changing those lookups.
 */
package net.mcreator.betterdungeons.init;

import net.mcreator.betterdungeons.BetterDungeonsMod;
import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class BetterDungeonsModItems {
	/**
	 * Like the other registers, keyed to MODID and attached to the mod event bus by
	 * BetterDungeonsMod.
	 */
	public static final DeferredRegister<Item> REGISTRY = DeferredRegister.create(ForgeRegistries.ITEMS, BetterDungeonsMod.MODID);
	/**
	 * The four bow frames are swapped into the grunt's main hand in turn while it draws: the bow
	 * test expects frame 2, 3, 4 and then 1 again at ten-tick steps, by which point an arrow
	 * exists.
	 */
	public static final RegistryObject<Item> BETTER_DUNGEONS_BOW_FRAME_1 = REGISTRY.register("better_dungeons_bow_frame_1", () -> new Item(new Item.Properties()));
	public static final RegistryObject<Item> BETTER_DUNGEONS_BOW_FRAME_2 = REGISTRY.register("better_dungeons_bow_frame_2", () -> new Item(new Item.Properties()));
	public static final RegistryObject<Item> BETTER_DUNGEONS_BOW_FRAME_3 = REGISTRY.register("better_dungeons_bow_frame_3", () -> new Item(new Item.Properties()));
	public static final RegistryObject<Item> BETTER_DUNGEONS_BOW_FRAME_4 = REGISTRY.register("better_dungeons_bow_frame_4", () -> new Item(new Item.Properties()));
	/**
	 * Five crossbow frames: the test expects 2, 3 and 4 at ten-tick steps, then 5 after twenty
	 * more ticks and 1 after another twenty, with the loading and shooting sounds played.
	 */
	public static final RegistryObject<Item> BETTER_DUNGEONS_CROSSBOW_FRAME_1 = REGISTRY.register("better_dungeons_crossbow_frame_1", () -> new Item(new Item.Properties()));
	public static final RegistryObject<Item> BETTER_DUNGEONS_CROSSBOW_FRAME_2 = REGISTRY.register("better_dungeons_crossbow_frame_2", () -> new Item(new Item.Properties()));
	public static final RegistryObject<Item> BETTER_DUNGEONS_CROSSBOW_FRAME_3 = REGISTRY.register("better_dungeons_crossbow_frame_3", () -> new Item(new Item.Properties()));
	public static final RegistryObject<Item> BETTER_DUNGEONS_CROSSBOW_FRAME_4 = REGISTRY.register("better_dungeons_crossbow_frame_4", () -> new Item(new Item.Properties()));
	public static final RegistryObject<Item> BETTER_DUNGEONS_CROSSBOW_FRAME_5 = REGISTRY.register("better_dungeons_crossbow_frame_5", () -> new Item(new Item.Properties()));
	/**
	 * Pistol and rifle both fire bullet_entity; the rifle's shot carries 3.5 instead of 2 from
	 * m_36789_ and arrives by tick 38 rather than on tick 23.
	 */
	public static final RegistryObject<Item> PISTOL = REGISTRY.register("pistol", () -> new Item(new Item.Properties()));
	public static final RegistryObject<Item> RIFLE = REGISTRY.register("rifle", () -> new Item(new Item.Properties()));
	/**
	 * Dagger, spear and greatsword each start their own animation and hit timing in the tests,
	 * with the spear also striking between grunt and target and the greatsword pushing its target.
	 */
	public static final RegistryObject<Item> DAGGER = REGISTRY.register("dagger", () -> new Item(new Item.Properties()));
	public static final RegistryObject<Item> SPEAR = REGISTRY.register("spear", () -> new Item(new Item.Properties()));
	public static final RegistryObject<Item> GREATSWORD = REGISTRY.register("greatsword", () -> new Item(new Item.Properties()));
	/**
	 * The healing staff is the one staff that casts a spell on same-team allies; the other five
	 * each fire their own projectile type on tick 50.
	 */
	public static final RegistryObject<Item> HEALING_STAFF = REGISTRY.register("healing_staff", () -> new Item(new Item.Properties()));
	public static final RegistryObject<Item> VAMPIRIC_STAFF = REGISTRY.register("vampiric_staff", () -> new Item(new Item.Properties()));
	public static final RegistryObject<Item> FLAME_STAFF = REGISTRY.register("flame_staff", () -> new Item(new Item.Properties()));
	public static final RegistryObject<Item> TOXIC_STAFF = REGISTRY.register("toxic_staff", () -> new Item(new Item.Properties()));
	public static final RegistryObject<Item> THUNDER_STAFF = REGISTRY.register("thunder_staff", () -> new Item(new Item.Properties()));
	public static final RegistryObject<Item> WIND_STAFF = REGISTRY.register("wind_staff", () -> new Item(new Item.Properties()));
	/**
	 * The six throwables work from the off hand and become the throwed_ entity of matching name.
	 */
	public static final RegistryObject<Item> GRANADE = REGISTRY.register("granade", () -> new Item(new Item.Properties()));
	public static final RegistryObject<Item> POISON_FLASK = REGISTRY.register("poison_flask", () -> new Item(new Item.Properties()));
	public static final RegistryObject<Item> ATTACK_FLASK = REGISTRY.register("attack_flask", () -> new Item(new Item.Properties()));
	public static final RegistryObject<Item> SLOWNESS_FLASK = REGISTRY.register("slowness_flask", () -> new Item(new Item.Properties()));
	public static final RegistryObject<Item> WEAKNESS_FLASK = REGISTRY.register("weakness_flask", () -> new Item(new Item.Properties()));
	public static final RegistryObject<Item> WITHER_FLASK = REGISTRY.register("wither_flask", () -> new Item(new Item.Properties()));
}
