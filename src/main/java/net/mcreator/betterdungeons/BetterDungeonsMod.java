/*
 * Starts the mod when Forge constructs the @Mod class: the mod event bus goes to the
 * DeferredRegisters for sounds, items, entity types and mob effects, and
 * BetterDungeonsModEntities.registerAttributes is subscribed to EntityAttributeCreationEvent so
 * the three grunt types get their attribute sets.
 */
package net.mcreator.betterdungeons;

import net.mcreator.betterdungeons.init.BetterDungeonsModEntities;
import net.mcreator.betterdungeons.init.BetterDungeonsModItems;
import net.mcreator.betterdungeons.init.BetterDungeonsModMobEffects;
import net.mcreator.betterdungeons.init.BetterDungeonsModSounds;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod("better_dungeons")
public class BetterDungeonsMod {
	public static final String MODID = "better_dungeons";

	public BetterDungeonsMod() {
		IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
		BetterDungeonsModSounds.REGISTRY.register(bus);
		BetterDungeonsModItems.REGISTRY.register(bus);
		BetterDungeonsModEntities.REGISTRY.register(bus);
		BetterDungeonsModMobEffects.REGISTRY.register(bus);
		bus.addListener(EventPriority.NORMAL, false, EntityAttributeCreationEvent.class, BetterDungeonsModEntities::registerAttributes);
	}
}
