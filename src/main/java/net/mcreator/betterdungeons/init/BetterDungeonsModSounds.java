/*
 * Registers two sound events, dryad_cast and electricshockshort, each built by
 * SoundEvent.m_262824_ from a ResourceLocation in the better_dungeons namespace.
 */
package net.mcreator.betterdungeons.init;

import net.mcreator.betterdungeons.BetterDungeonsMod;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class BetterDungeonsModSounds {
	public static final DeferredRegister<SoundEvent> REGISTRY = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, BetterDungeonsMod.MODID);
	/**
	 * The registry name and the ResourceLocation path are written separately and must match; the
	 * heal test expects better_dungeons:dryad_cast as the last sound a dryad grunt plays when
	 * casting.
	 */
	public static final RegistryObject<SoundEvent> DRYAD_CAST = REGISTRY.register("dryad_cast", () -> SoundEvent.m_262824_(new ResourceLocation("better_dungeons", "dryad_cast")));
	public static final RegistryObject<SoundEvent> ELECTRICSHOCKSHORT = REGISTRY.register("electricshockshort",
			() -> SoundEvent.m_262824_(new ResourceLocation("better_dungeons", "electricshockshort")));
}
