// Stand-in for Forge 1.20.1 (the mod loader, part of the host), not its code: only what the mod calls, doing the plain work.
package net.minecraftforge.fml.javafmlmod;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

/**
 * Loads a mod as Forge does at start-up: refuses one whose resources hold no pack.mcmeta, constructs its @Mod class, then fires
 * registration and the attribute event on its bus.
 */
public class FMLModContainer {
	private static final Set<Class<?>> LOADED = new HashSet<>();

	public static synchronized void load(Class<?> modClass) throws ReflectiveOperationException {
		if (!modClass.isAnnotationPresent(Mod.class))
			throw new IllegalArgumentException(modClass + " has no @Mod annotation");
		if (modClass.getResource("/pack.mcmeta") == null)
			throw new IllegalStateException(modClass.getAnnotation(Mod.class).value() + " has no pack.mcmeta: its resources cannot be loaded");
		if (!LOADED.add(modClass))
			return;
		IEventBus bus = IEventBus.create();
		FMLJavaModLoadingContext.current = new FMLJavaModLoadingContext(bus);
		modClass.getConstructor().newInstance();
		for (var registry : List.of(ForgeRegistries.SOUND_EVENTS, ForgeRegistries.MOB_EFFECTS, ForgeRegistries.ENTITY_TYPES, ForgeRegistries.ITEMS))
			bus.post(new RegisterEvent(registry));
		bus.post(new EntityAttributeCreationEvent(DefaultAttributes.SUPPLIERS));
	}
}
