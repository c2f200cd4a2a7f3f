/*
 * Client-only listeners wire the fire dragon's rendering: the renderer for the entity type and the
 * baked model layer it draws.
 */
package com.rallalio.client;

import com.rallalio.RallaLio;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.listener.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = RallaLio.MODID, value = Dist.CLIENT)
public final class RallaLioClient {
	private RallaLioClient() {}

	@SubscribeEvent
	public static void onRegisterRenderers(EntityRenderersEvent.RegisterRenderers event) {
		event.registerEntityRenderer(RallaLio.FIRE_DRAGON.get(), FireDragonRenderer::new);
	}

	@SubscribeEvent
	public static void onRegisterLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
		// Layer must be registered so FireDragonModel.LAYER_LOCATION can be baked for the
		// renderer.
		event.registerLayerDefinition(FireDragonModel.LAYER_LOCATION, FireDragonModel::createBodyLayer);
	}
}
