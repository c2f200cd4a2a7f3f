// Stand-in for the game's level.
package net.minecraft.world.level;

import java.util.*;

import net.minecraft.sounds.*;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.AABB;

public abstract class Level {
	public final List<Sound> sounds = new ArrayList<>();
	protected final List<Entity> entities = new ArrayList<>();
	protected long gameTime;

	public long getGameTime() {
		return gameTime;
	}

	public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box) {
		return entities.stream().filter(e -> type.isInstance(e) && e.isAlive() && e.getBoundingBox().intersects(box))
				.map(type::cast).toList();
	}

	/**
	 * Only records the sound and drops the entity and pitch, whereas the game sends it to nearby
	 * players.
	 */
	public void playSound(Entity entity, SoundEvent sound, SoundSource source, float volume, float pitch) {
		sounds.add(new Sound(sound, source, volume));
	}

	public record Sound(SoundEvent sound, SoundSource source, float volume) {}
}
