// Stand-in for Minecraft 1.20.1 (the host game), not its code: only what the mod calls, doing the plain work.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.function.BooleanSupplier;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/** A server's level; in place of players' clients it keeps a record of the sounds played and the particles sent. */
public class ServerLevel extends Level {
	public final List<SoundEvent> soundsPlayed = new ArrayList<>();
	public final List<String> particlesSent = new ArrayList<>();

	public ServerLevel() {
		super(false);
	}

	/** One game tick: every entity in the level ticks once, those added during the tick from the next one. */
	public void m_8793_(BooleanSupplier hasTimeLeft) {
		for (Entity entity : List.copyOf(entities))
			entity.m_8119_();
	}

	@Override
	public void m_5594_(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
		soundsPlayed.add(Objects.requireNonNull(sound, "sound"));
	}

	public <T extends ParticleOptions> int m_8767_(T type, double x, double y, double z, int count, double xDist, double yDist, double zDist, double speed) {
		particlesSent.add(String.format("%d %s at (%.2f, %.2f, %.2f)", count, type, x, y, z));
		return count;
	}
}
