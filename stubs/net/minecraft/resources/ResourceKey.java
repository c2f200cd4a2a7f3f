// Stand-in for the game's registry key.
package net.minecraft.resources;

public record ResourceKey<T>(Identifier registry, Identifier location) {
	@Override
	public String toString() {
		return registry.path() + " " + location;
	}
}
