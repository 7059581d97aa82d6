// Stand-in for Minecraft 1.20.1 (the host game), not its code: only what the mod calls, doing the plain work.
package net.minecraft.commands.arguments;

public class EntityAnchorArgument {
	public enum Anchor {
		FEET, EYES
	}
}
