// Stand-in for the game's registry keys.
package net.minecraft.core.registries;

import net.minecraft.resources.*;

public final class Registries {
	public static final ResourceKey<?> BLOCK = root("block");
	public static final ResourceKey<?> ENTITY_TYPE = root("entity_type");
	public static final ResourceKey<?> ITEM = root("item");
	public static final ResourceKey<?> CREATIVE_MODE_TAB = root("creative_mode_tab");

	private static ResourceKey<?> root(String name) {
		return new ResourceKey<>(Identifier.withDefaultNamespace("root"), Identifier.withDefaultNamespace(name));
	}
}
