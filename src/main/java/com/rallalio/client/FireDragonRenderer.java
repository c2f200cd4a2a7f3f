/*
 * Draws the dragon by baking the model from LAYER_LOCATION. Each frame it copies the entity's
 * fire-breathing flag into the render state and enlarges the pose 1.6 times before the model is
 * drawn with a single fixed texture.
 */
package com.rallalio.client;

import com.rallalio.entity.FireDragon;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.Identifier;

public class FireDragonRenderer extends MobRenderer<FireDragon, FireDragonRenderState, FireDragonModel> {
	private static final Identifier TEXTURE = Identifier.fromNamespaceAndPath("rallalio", "textures/entity/fire_dragon.png");

	public FireDragonRenderer(EntityRendererProvider.Context context) {
		// 4.5 is the shadow radius passed to MobRenderer.
		super(context, new FireDragonModel(context.bakeLayer(FireDragonModel.LAYER_LOCATION)), 4.5F);
	}

	@Override
	protected void scale(FireDragonRenderState state, PoseStack poseStack) {
		// Scale the whole model up
		poseStack.scale(1.6F, 1.6F, 1.6F);
	}

	@Override
	public Identifier getTextureLocation(FireDragonRenderState state) {
		return TEXTURE;
	}

	@Override
	public FireDragonRenderState createRenderState() {
		return new FireDragonRenderState();
	}

	@Override
	public void extractRenderState(FireDragon entity, FireDragonRenderState state, float partialTick) {
		super.extractRenderState(entity, state, partialTick);
		// This copy is the only path by which the jaw in setupAnim learns that the entity is
		// breathing fire.
		state.breathingFire = entity.isBreathingFire();
	}
}
