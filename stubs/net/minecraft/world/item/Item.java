// Stand-in for the game's item.
package net.minecraft.world.item;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.food.FoodProperties;

public class Item {
	public final Properties properties;

	public Item(Properties properties) {
		this.properties = properties;
	}

	public ItemStack getDefaultInstance() {
		return new ItemStack(this);
	}

	public Component getName() {
		Identifier id = properties.id.location();
		return Component.translatable((properties.blockDescriptionPrefix ? "block." : "item.") + id.namespace() + "." + id.path());
	}

	@Override
	public String toString() {
		return properties.id.location().toString();
	}

	public static class Properties {
		public ResourceKey<Item> id;
		public FoodProperties food;
		public boolean blockDescriptionPrefix;
		public Rarity rarity = Rarity.COMMON;
		public EquipmentSlot equippable;
		public EntityType<?> spawnEgg;

		public Properties setId(ResourceKey<Item> id) {
			this.id = id;
			return this;
		}

		/**
		 * Only stores the food; in the game, setting food also makes the item consumable.
		 */
		public Properties food(FoodProperties food) {
			this.food = food;
			return this;
		}

		public Properties useBlockDescriptionPrefix() {
			this.blockDescriptionPrefix = true;
			return this;
		}

		public Properties rarity(Rarity rarity) {
			this.rarity = rarity;
			return this;
		}

		/**
		 * Only stores the slot, where the game builds an equippable component from it.
		 */
		public Properties equippable(EquipmentSlot slot) {
			this.equippable = slot;
			return this;
		}

		public Properties spawnEgg(EntityType<?> type) {
			this.spawnEgg = type;
			return this;
		}
	}
}
