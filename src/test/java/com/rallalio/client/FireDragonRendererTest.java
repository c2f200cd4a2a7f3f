package com.rallalio.client;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.junit.jupiter.api.Test;

import com.mojang.blaze3d.vertex.PoseStack;
import com.rallalio.RallaLio;
import com.rallalio.entity.FireDragon;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.server.level.ServerLevel;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLoader;

class FireDragonRendererTest {
	@Test
	void rendersTheBakedModelWithJawHeadAndScaleFromTheDragon() throws Exception {
		MobRenderer<FireDragon, ?, ?> renderer = new ModLoader(Dist.CLIENT).createRenderer(RallaLio.FIRE_DRAGON.get());
		FireDragon dragon = RallaLio.FIRE_DRAGON.get().create(new ServerLevel());
		ModelPart head = renderer.getModel().root().getChild("neck1").getChild("neck2").getChild("head");
		dragon.yHeadRot = 90.0F;
		dragon.setBreathingFire(true);
		PoseStack poseStack = new PoseStack();
		renderer.render(dragon, 0.0F, poseStack);
		assertEquals(List.of(0.65F, 60.0F * 0.017453292F, 1.6F, 1.6F, 1.6F, 256),
				List.of(head.getChild("jaw").xRot, head.yRot, poseStack.xScale, poseStack.yScale, poseStack.zScale, renderer.texture.getWidth()));
		dragon.setBreathingFire(false);
		renderer.render(dragon, 0.0F, new PoseStack());
		assertEquals(0.06F, head.getChild("jaw").xRot);
	}
}
