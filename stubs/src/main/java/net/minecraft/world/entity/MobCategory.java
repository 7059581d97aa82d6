// Stand-in for Minecraft 1.20.1 (the host game), not its code: only what the mod calls, doing the plain work.
package net.minecraft.world.entity;

public enum MobCategory {
	f_21642_, f_21646_
}
