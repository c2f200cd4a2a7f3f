// Stand-in for Forge's creative tab event.
package net.minecraftforge.event;

import java.util.*;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.*;
import net.minecraftforge.eventbus.api.bus.EventBus;

public final class BuildCreativeModeTabContentsEvent {
	public static final EventBus<BuildCreativeModeTabContentsEvent> BUS = new EventBus<>();
	public final List<Item> items = new ArrayList<>();
	private final ResourceKey<CreativeModeTab> tabKey;

	public BuildCreativeModeTabContentsEvent(ResourceKey<CreativeModeTab> tabKey) {
		this.tabKey = tabKey;
	}

	public ResourceKey<CreativeModeTab> getTabKey() {
		return tabKey;
	}

	/**
	 * Collects the bare item, whereas Forge adds a stack of it with default visibility.
	 */
	public void accept(Supplier<? extends Item> item) {
		items.add(item.get());
	}
}
