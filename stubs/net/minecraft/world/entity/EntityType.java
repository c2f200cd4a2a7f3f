// Stand-in for the game's entity type.
package net.minecraft.world.entity;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public final class EntityType<T extends Entity> {
	public static final EntityType<Player> PLAYER = Builder.<Player>of((type, level) -> new Player(level), MobCategory.MISC)
			.sized(0.6F, 1.8F).eyeHeight(1.62F)
			.build(new ResourceKey<>(Registries.ENTITY_TYPE.location(), Identifier.withDefaultNamespace("player")));

	public EntityFactory<T> factory;
	public MobCategory category;
	public float width = 0.6F;
	public float height = 1.8F;
	public float eyeHeight = 1.53F;
	public boolean fireImmune;
	public int clientTrackingRange = 5;
	public ResourceKey<EntityType<?>> key;

	public T create(Level level) {
		return factory.create(this, level);
	}

	@Override
	public String toString() {
		return key.location().toString();
	}

	public interface EntityFactory<T extends Entity> {
		T create(EntityType<T> type, Level level);
	}

	public static final class Builder<T extends Entity> {
		private final EntityType<T> type = new EntityType<>();

		public static <T extends Entity> Builder<T> of(EntityFactory<T> factory, MobCategory category) {
			Builder<T> builder = new Builder<>();
			builder.type.factory = factory;
			builder.type.category = category;
			return builder;
		}

		/**
		 * Leaves eyeHeight as it was, where the game resets it to 0.85 of the new height.
		 */
		public Builder<T> sized(float width, float height) {
			type.width = width;
			type.height = height;
			return this;
		}

		public Builder<T> eyeHeight(float eyeHeight) {
			type.eyeHeight = eyeHeight;
			return this;
		}

		public Builder<T> fireImmune() {
			type.fireImmune = true;
			return this;
		}

		public Builder<T> clientTrackingRange(int range) {
			type.clientTrackingRange = range;
			return this;
		}

		public EntityType<T> build(ResourceKey<EntityType<?>> key) {
			type.key = key;
			return type;
		}
	}
}
