// Stand-in for the game's pose stack.
package com.mojang.blaze3d.vertex;

public class PoseStack {
	public float xScale = 1.0F;
	public float yScale = 1.0F;
	public float zScale = 1.0F;

	public void scale(float x, float y, float z) {
		xScale *= x;
		yScale *= y;
		zScale *= z;
	}
}
