// Stand-in for the game's mob renderer.
package net.minecraft.client.renderer.entity;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.util.Objects;

import javax.imageio.ImageIO;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.resources.Identifier;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Mob;

public abstract class MobRenderer<T extends Mob, S extends LivingEntityRenderState, M extends EntityModel<S>> {
	public BufferedImage texture;
	protected final M model;

	/**
	 * Ignores the context and shadow radius.
	 */
	protected MobRenderer(EntityRendererProvider.Context context, M model, float shadowRadius) {
		this.model = model;
	}

	public M getModel() {
		return model;
	}

	public abstract S createRenderState();

	public abstract Identifier getTextureLocation(S state);

	protected void scale(S state, PoseStack poseStack) {}

	public void extractRenderState(T entity, S state, float partialTick) {
		state.ageInTicks = entity.tickCount + partialTick;
		state.yRot = Mth.wrapDegrees(entity.yHeadRot - entity.yBodyRot);
		state.xRot = entity.xRot;
		state.walkAnimationSpeed = (float) Math.min(1.0, entity.deltaMovement.horizontalDistance() * 4.0);
	}

	/**
	 * Unlike the game, which draws the model, this reads the texture from assets/namespace/path on
	 * the classpath and fails if it is absent.
	 */
	public S render(T entity, float partialTick, PoseStack poseStack) throws IOException {
		S state = createRenderState();
		extractRenderState(entity, state, partialTick);
		scale(state, poseStack);
		model.setupAnim(state);
		Identifier location = getTextureLocation(state);
		texture = ImageIO.read(Objects.requireNonNull(getClass().getClassLoader()
				.getResource("assets/" + location.namespace() + "/" + location.path()), () -> "Missing texture " + location));
		return state;
	}
}
