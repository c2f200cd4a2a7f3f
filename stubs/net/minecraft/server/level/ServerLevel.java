// Stand-in for the game's server level.
package net.minecraft.server.level;

import java.util.*;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
	public final Map<ParticleTypes, Integer> particles = new EnumMap<>(ParticleTypes.class);

	public void addFreshEntity(Entity entity) {
		entities.add(entity);
	}

	public void tick() {
		gameTime++;
		for (Entity entity : List.copyOf(entities)) {
			if (entity.isAlive()) {
				entity.tick();
			}
		}
		entities.removeIf(entity -> !entity.isAlive());
	}

	/**
	 * Only adds count to a per-type tally; the game sends the particles to nearby players.
	 */
	public void sendParticles(ParticleTypes type, double x, double y, double z, int count,
			double xDist, double yDist, double zDist, double speed) {
		particles.merge(type, count, Integer::sum);
	}
}
