// Stand-in for Forge's spawn placement event.
package net.minecraftforge.event.entity;

import java.util.*;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.eventbus.api.bus.EventBus;

public final class SpawnPlacementRegisterEvent {
	public static final EventBus<SpawnPlacementRegisterEvent> BUS = new EventBus<>();
	public final Map<EntityType<?>, Placement> placements = new HashMap<>();

	public <T extends Entity> void register(EntityType<T> type, SpawnPlacementTypes placementType,
			Heightmap.Types heightmap, SpawnPredicate<T> predicate, Operation operation) {
		// The operation is only recorded, whereas Forge uses it to combine with an existing
		// predicate.
		placements.put(type, new Placement(placementType, heightmap, predicate, operation));
	}

	public enum Operation { REPLACE }

	public interface SpawnPredicate<T extends Entity> {
		boolean test(EntityType<T> type, ServerLevel level, BlockPos pos);
	}

	public record Placement(SpawnPlacementTypes placementType, Heightmap.Types heightmap,
			SpawnPredicate<?> predicate, Operation operation) {}
}
