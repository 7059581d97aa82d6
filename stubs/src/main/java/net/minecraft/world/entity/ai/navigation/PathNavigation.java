// Stand-in for Minecraft 1.20.1 (the host game), not its code: only what the mod calls, doing the plain work.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.core.BlockPos;

/** Keeps where the mob was last sent; finding and walking the path is the game's work and is left out. */
public class PathNavigation {
	private BlockPos targetPos;

	public boolean m_26519_(double x, double y, double z, double speed) {
		targetPos = BlockPos.m_274561_(x, y, z);
		return true;
	}

	public BlockPos m_26567_() {
		return targetPos;
	}
}
