// Stand-in for Forge's deferred register.
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraftforge.eventbus.api.bus.BusGroup;

public final class DeferredRegister<T> {
	private final ResourceKey<?> registry;
	private final String modid;
	private final Map<ResourceKey<T>, RegistryObject<? extends T>> entries = new LinkedHashMap<>();

	private DeferredRegister(ResourceKey<?> registry, String modid) {
		this.registry = registry;
		this.modid = modid;
	}

	public static <T> DeferredRegister<T> create(ResourceKey<?> registry, String modid) {
		return new DeferredRegister<>(registry, modid);
	}

	public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> supplier) {
		RegistryObject<I> object = new RegistryObject<>(key(name), supplier);
		entries.put(key(name), object);
		return object;
	}

	public ResourceKey<T> key(String name) {
		return new ResourceKey<>(registry.location(), Identifier.fromNamespaceAndPath(modid, name));
	}

	public void register(BusGroup modBusGroup) {
		modBusGroup.registers.add(this);
	}

	public ResourceKey<?> getRegistryKey() {
		return registry;
	}

	public void run(Map<ResourceKey<?>, Object> registered) {
		entries.forEach((key, object) -> registered.put(key, object.create()));
	}
}
