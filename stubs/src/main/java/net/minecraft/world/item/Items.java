// Stand-in for Minecraft 1.20.1 (the host game), not its code: only what the mod calls, doing the plain work.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class Items {
	public static final Item f_41852_ = ForgeRegistries.ITEMS.getValue(new ResourceLocation("air"));
	public static final Item f_42713_ = ForgeRegistries.ITEMS.getValue(new ResourceLocation("trident"));
}
