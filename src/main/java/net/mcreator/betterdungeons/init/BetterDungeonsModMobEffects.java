/*
 * Registers the mod's two mob effects, blocked and stopped, in a DeferredRegister keyed to MODID.
 * In the tests a plain attack gives a grunt STOPPED, and an active shield gives it both BLOCKED
 * and STOPPED.
 */
package net.mcreator.betterdungeons.init;

import net.mcreator.betterdungeons.BetterDungeonsMod;
import net.mcreator.betterdungeons.potion.BlockedMobEffect;
import net.mcreator.betterdungeons.potion.StoppedMobEffect;
import net.minecraft.world.effect.MobEffect;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class BetterDungeonsModMobEffects {
	public static final DeferredRegister<MobEffect> REGISTRY = DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, BetterDungeonsMod.MODID);
	/**
	 * Each supplier builds a fresh effect object only when the registry asks for it, so get()
	 * works only after registration.
	 */
	public static final RegistryObject<MobEffect> BLOCKED = REGISTRY.register("blocked", () -> new BlockedMobEffect());
	public static final RegistryObject<MobEffect> STOPPED = REGISTRY.register("stopped", () -> new StoppedMobEffect());
}
