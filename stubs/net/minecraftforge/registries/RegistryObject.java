// Stand-in for Forge's registry object.
package net.minecraftforge.registries;

import java.util.Objects;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceKey;

public final class RegistryObject<T> implements Supplier<T> {
	public final ResourceKey<?> key;
	private final Supplier<? extends T> supplier;
	private T value;

	RegistryObject(ResourceKey<?> key, Supplier<? extends T> supplier) {
		this.key = key;
		this.supplier = supplier;
	}

	/**
	 * The value is set only here, never looked up in a registry.
	 */
	T create() {
		return value = supplier.get();
	}

	@Override
	public T get() {
		return Objects.requireNonNull(value, () -> "Registry Object not present: " + key);
	}
}
