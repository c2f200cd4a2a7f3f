/*
 * Loads the mod once on the client side and checks what that left behind: the order and ids of
 * every registry entry, the values set on the dragon's entity type, egg block and items, the
 * attributes and spawn placement handed to the events, which items each creative tab receives, and
 * how the renderer poses and scales the baked dragon model. All three tests read one static loader
 * built before any runs.
 */
package com.rallalio;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.junit.jupiter.api.*;

import com.mojang.blaze3d.vertex.PoseStack;
import com.rallalio.client.FireDragonRenderer;
import com.rallalio.entity.FireDragon;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.state.*;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.entity.*;
import net.minecraftforge.fml.ModLoader;

class LoadingTest {
	static ModLoader loader;

	@BeforeAll
	static void load() throws Exception {
		// Client side makes the loader also collect renderer factories and model layers; the
		// render test needs both, and the dedicated-server test finds them empty.
		loader = new ModLoader(Dist.CLIENT);
	}

	@Test
	void createsEveryEntryUnderItsIdWithWhatTheCodeSetsAndHandsTheDragonToTheAttributeAndSpawnEvents() {
		// Comparing the key set's string pins the order too: blocks, then the entity type, then
		// items, then the tab.
		assertEquals("[block rallalio:fire_dragon_skull, block rallalio:fire_dragon_egg, entity_type rallalio:fire_dragon, item rallalio:dragon_meat, "
				+ "item rallalio:cooked_dragon_meat, item rallalio:fire_dragon_skull, item rallalio:fire_dragon_egg, item rallalio:fire_dragon_spawn_egg, "
				+ "creative_mode_tab rallalio:dragon_tab]", loader.registered.keySet().toString());
		EntityType<?> dragon = RallaLio.FIRE_DRAGON.get();
		BlockBehaviour.Properties egg = RallaLio.FIRE_DRAGON_EGG.get().properties;
		// List.equals compares boxed Floats exactly, so each expected float must be the very value
		// the mod sets; the light level is read from a fresh BlockState.
		assertEquals(List.of(6.5F, 4.2F, 3.4F, true, 10, 9.0F, 7, "Fire Dragon Skull", dragon),
				List.of(dragon.width, dragon.height, dragon.eyeHeight, dragon.fireImmune, dragon.clientTrackingRange, egg.explosionResistance,
						egg.lightEmission.applyAsInt(new BlockState()), RallaLio.FIRE_DRAGON_SKULL_ITEM.get().getName().getString(),
						RallaLio.FIRE_DRAGON_SPAWN_EGG.get().properties.spawnEgg));
		// The map's string pins the seven attribute values and their insertion order.
		assertEquals("{MAX_HEALTH=200.0, ATTACK_DAMAGE=15.0, ATTACK_KNOCKBACK=2.0, KNOCKBACK_RESISTANCE=1.0, FOLLOW_RANGE=64.0, FLYING_SPEED=0.08, "
				+ "CAMERA_DISTANCE=16.0}", EntityAttributeCreationEvent.DEFAULTS.get(RallaLio.FIRE_DRAGON.get()).toString());
		SpawnPlacementRegisterEvent.Placement placement = loader.placements.placements.get(RallaLio.FIRE_DRAGON.get());
		assertEquals("[ON_GROUND, MOTION_BLOCKING_NO_LEAVES, REPLACE]", List.of(placement.placementType(), placement.heightmap(), placement.operation()).toString());
	}

	@Test
	void dragonTabListsItsFiveItemsAndEachVanillaTabGetsExactlyItsOwn() {
		CreativeModeTab tab = RallaLio.DRAGON_TAB.get();
		assertEquals(List.of("Dragons", List.of(CreativeModeTabs.COMBAT), RallaLio.FIRE_DRAGON_SPAWN_EGG.get()), List.of(tab.title.getString(), tab.tabsBefore, tab.icon.get().item()));
		assertEquals("[rallalio:fire_dragon_spawn_egg, rallalio:dragon_meat, rallalio:cooked_dragon_meat, rallalio:fire_dragon_skull, rallalio:fire_dragon_egg]",
				tab.getDisplayItems().toString());
		// Each vanilla tab maps to what the mod added to it; combat and the mod's own tab get
		// nothing here, the dragon tab's items coming from its display list.
		assertEquals("{creative_mode_tab minecraft:functional_blocks=[rallalio:fire_dragon_skull, rallalio:fire_dragon_egg], creative_mode_tab minecraft:combat=[], "
				+ "creative_mode_tab minecraft:food_and_drinks=[rallalio:dragon_meat, rallalio:cooked_dragon_meat], creative_mode_tab minecraft:spawn_eggs="
				+ "[rallalio:fire_dragon_spawn_egg], creative_mode_tab rallalio:dragon_tab=[]}", loader.tabContents.toString());
	}

	@Test
	void rendersTheBakedModelWithJawHeadAndScaleFromTheDragon() throws Exception {
		// Built as the game would, from the registered factory and a context over the registered
		// layer definitions.
		FireDragonRenderer renderer = (FireDragonRenderer) loader.renderers.renderers.get(RallaLio.FIRE_DRAGON.get())
				.create(new EntityRendererProvider.Context(loader.layers.layers));
		FireDragon dragon = RallaLio.FIRE_DRAGON.get().create(new ServerLevel());
		ModelPart head = renderer.getModel().root().getChild("neck1").getChild("neck2").getChild("head");
		// With yBodyRot left at 0, the model gets a 90 degree head turn and the head ends at 60
		// degrees, in radians; the expected value is a float product so the exact match holds.
		dragon.yHeadRot = 90.0F;
		dragon.setBreathingFire(true);
		PoseStack poseStack = new PoseStack();
		renderer.render(dragon, 0.0F, poseStack);
		assertEquals(List.of(0.65F, 60.0F * 0.017453292F, 1.6F, 1.6F, 1.6F, 256),
				List.of(head.getChild("jaw").xRot, head.yRot, poseStack.xScale, poseStack.yScale, poseStack.zScale, renderer.texture.getWidth()));
		dragon.setBreathingFire(false);
		// A fresh PoseStack keeps the first scale out; head is still the same part, since the
		// model is baked once per renderer.
		renderer.render(dragon, 0.0F, new PoseStack());
		assertEquals(0.06F, head.getChild("jaw").xRot);
	}
}
