// Stand-in for the game's spawn egg.
package net.minecraft.world.item;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public class SpawnEggItem extends Item {
	public SpawnEggItem(Properties properties) {
		super(properties);
	}

	/**
	 * Spawns straight at the given position with no block checks, unlike the game's useOn.
	 */
	public Entity useOn(ServerLevel level, Vec3 position) {
		Entity entity = properties.spawnEgg.create(level);
		entity.position = position;
		level.addFreshEntity(entity);
		return entity;
	}
}
