// Stand-in for the game's living entity render state.
package net.minecraft.client.renderer.entity.state;

public class LivingEntityRenderState {
	public float ageInTicks;
	public float yRot;
	public float xRot;
	public float walkAnimationSpeed;
}
