// Stand-in for Forge's deferred register.
package net.minecraftforge.registries;

import java.util.*;
import java.util.function.Supplier;

import net.minecraft.resources.*;
import net.minecraftforge.eventbus.api.bus.BusGroup;

public final class DeferredRegister<T> {
	public final ResourceKey<?> registry;
	private final String modid;
	private final List<RegistryObject<? extends T>> entries = new ArrayList<>();

	private DeferredRegister(ResourceKey<?> registry, String modid) {
		this.registry = registry;
		this.modid = modid;
	}

	public static <T> DeferredRegister<T> create(ResourceKey<?> registry, String modid) {
		return new DeferredRegister<>(registry, modid);
	}

	/**
	 * No check for duplicate names or late calls, unlike Forge.
	 */
	public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> supplier) {
		RegistryObject<I> object = new RegistryObject<>(key(name), supplier);
		entries.add(object);
		return object;
	}

	public ResourceKey<T> key(String name) {
		return new ResourceKey<>(registry.location(), Identifier.fromNamespaceAndPath(modid, name));
	}

	/**
	 * Only queues this register on the group, without Forge's registry events.
	 */
	public void register(BusGroup modBusGroup) {
		modBusGroup.registers.add(this);
	}

	public void run(Map<ResourceKey<?>, Object> registered) {
		entries.forEach(object -> registered.put(object.key, object.create()));
	}
}
