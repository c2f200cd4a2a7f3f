/*
 * Adds the fire-breathing flag, which the renderer fills in and the model reads to open the jaw.
 */
package com.rallalio.client;

import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;

public class FireDragonRenderState extends LivingEntityRenderState {
	public boolean breathingFire;
}
