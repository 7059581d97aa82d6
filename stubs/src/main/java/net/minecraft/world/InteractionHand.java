// Stand-in for Minecraft 1.20.1 (the host game), not its code: only what the mod calls, doing the plain work.
package net.minecraft.world;

public enum InteractionHand {
	MAIN_HAND, OFF_HAND
}
