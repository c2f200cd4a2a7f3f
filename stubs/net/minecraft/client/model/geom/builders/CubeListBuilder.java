// Stand-in for the game's cube list.
package net.minecraft.client.model.geom.builders;

/**
 * Ignores every argument and stores no cubes, unlike the game's builder.
 */
public final class CubeListBuilder {
	public static CubeListBuilder create() {
		return new CubeListBuilder();
	}

	public CubeListBuilder texOffs(int u, int v) {
		return this;
	}

	public CubeListBuilder mirror() {
		return this;
	}

	public CubeListBuilder addBox(float x, float y, float z, float width, float height, float depth) {
		return this;
	}
}
