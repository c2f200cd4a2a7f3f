// Stand-in for Forge's attribute event.
package net.minecraftforge.event.entity;

import java.util.*;

import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraftforge.eventbus.api.bus.EventBus;

public final class EntityAttributeCreationEvent {
	public static final EventBus<EntityAttributeCreationEvent> BUS = new EventBus<>();
	public static final Map<EntityType<?>, AttributeSupplier> DEFAULTS =
			new HashMap<>(Map.of(EntityType.PLAYER, LivingEntity.createLivingAttributes().build()));

	/**
	 * A repeated type overwrites the earlier entry here, whereas Forge throws on a duplicate.
	 */
	public void put(EntityType<? extends LivingEntity> type, AttributeSupplier attributes) {
		DEFAULTS.put(type, attributes);
	}
}
