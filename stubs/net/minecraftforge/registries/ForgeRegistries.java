// Stand-in for Forge's registry handles.
package net.minecraftforge.registries;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;

/**
 * Forge's fields are IForgeRegistry instances, not keys.
 */
public final class ForgeRegistries {
	public static final ResourceKey<?> BLOCKS = Registries.BLOCK;
	public static final ResourceKey<?> ENTITY_TYPES = Registries.ENTITY_TYPE;
	public static final ResourceKey<?> ITEMS = Registries.ITEM;
}
