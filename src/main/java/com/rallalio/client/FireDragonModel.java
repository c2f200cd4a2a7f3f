/*
 * Builds the dragon as a tree of box parts and poses it each frame. createBodyLayer lays out the
 * mesh on a 256 by 256 texture. The renderer bakes that mesh into a ModelPart root, and the
 * constructor looks up the parts that move. setupAnim then writes rotations from the render state:
 * age drives the wing beat, leg sway and tail wave, the look angles turn the head, and the
 * fire-breathing flag opens the jaw. Body, spikes and horns are never posed in setupAnim, so they
 * keep the poses they were built with.
 */
package com.rallalio.client;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.Identifier;
import net.minecraft.util.Mth;

/**
 * Low-poly segmented dragon model.
 *
 * Hierarchy:
 *   root
 *     ├ body
 *     │   └ spikes
 *     ├ neck1 → neck2 → head → jaw, left_horn → left_horn_tip, right_horn → right_horn_tip
 *     ├ left_wing  → left_wing_tip
 *     ├ right_wing → right_wing_tip
 *     ├ left_front_leg / right_front_leg
 *     ├ left_hind_leg / right_hind_leg
 *     └ tail1 → tail2 → tail3 → tail4
 *
 * All offsets are authored so that the dragon faces -Z.
 */
public class FireDragonModel extends EntityModel<FireDragonRenderState> {
	/**
	 * The renderer passes this key to bakeLayer, so the layer from createBodyLayer has to be
	 * registered under the same key.
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(
			Identifier.fromNamespaceAndPath("rallalio", "fire_dragon"), "main");

	/**
	 * Pi over 180: angles in the render state arrive in degrees, while part rotations are in
	 * radians.
	 */
	private static final float DEG_TO_RAD = 0.017453292F;

	/**
	 * Only parts that setupAnim rotates are kept; body, spikes and horns are never looked up.
	 */
	private final ModelPart neck1;
	private final ModelPart neck2;
	private final ModelPart head;
	private final ModelPart jaw;
	private final ModelPart leftWing;
	private final ModelPart leftWingTip;
	private final ModelPart rightWing;
	private final ModelPart rightWingTip;
	private final ModelPart leftFrontLeg;
	private final ModelPart rightFrontLeg;
	private final ModelPart leftHindLeg;
	private final ModelPart rightHindLeg;
	private final ModelPart tail1;
	private final ModelPart tail2;
	private final ModelPart tail3;
	private final ModelPart tail4;

	/**
	 * Each part is fetched from its own parent, so the names and nesting here must match
	 * createBodyLayer exactly; neck2, for example, hangs under neck1, not under the root.
	 */
	public FireDragonModel(ModelPart root) {
		super(root);
		this.neck1 = root.getChild("neck1");
		this.neck2 = this.neck1.getChild("neck2");
		this.head = this.neck2.getChild("head");
		this.jaw = this.head.getChild("jaw");
		this.leftWing = root.getChild("left_wing");
		this.leftWingTip = this.leftWing.getChild("left_wing_tip");
		this.rightWing = root.getChild("right_wing");
		this.rightWingTip = this.rightWing.getChild("right_wing_tip");
		this.leftFrontLeg = root.getChild("left_front_leg");
		this.rightFrontLeg = root.getChild("right_front_leg");
		this.leftHindLeg = root.getChild("left_hind_leg");
		this.rightHindLeg = root.getChild("right_hind_leg");
		this.tail1 = root.getChild("tail1");
		this.tail2 = this.tail1.getChild("tail2");
		this.tail3 = this.tail2.getChild("tail3");
		this.tail4 = this.tail3.getChild("tail4");
	}

	/**
	 * Coordinates are in model pixels with +Y pointing down, so negative Y sits above a pivot. The
	 * body barrel spans z -26 to 26, and the neck and tail pivots sit near its front and back
	 * faces.
	 */
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition root = meshdefinition.getRoot();

		// Body: a long barrel + belly bulge + back spikes
		PartDefinition body = root.addOrReplaceChild("body", CubeListBuilder.create()
				.texOffs(0, 0).addBox(-14.0F, -10.0F, -26.0F, 28.0F, 18.0F, 52.0F)
				.texOffs(160, 0).addBox(-9.0F, 8.0F, -24.0F, 18.0F, 6.0F, 22.0F)
				.texOffs(0, 196).addBox(-9.0F, 8.0F, -2.0F, 18.0F, 6.0F, 24.0F),
				PartPose.offset(0.0F, 0.0F, 0.0F));

		// Five fins run along the spine from z -22 to 21, and each one stands on the barrel's top
		// face at y -10.
		body.addOrReplaceChild("spikes", CubeListBuilder.create()
				.texOffs(238, 0).addBox(-1.5F, -15.0F, -22.0F, 3.0F, 5.0F, 6.0F)
				.texOffs(238, 0).addBox(-1.5F, -15.0F, -11.0F, 3.0F, 5.0F, 6.0F)
				.texOffs(238, 0).addBox(-1.5F, -15.0F, 0.0F, 3.0F, 5.0F, 6.0F)
				.texOffs(238, 0).addBox(-1.5F, -15.0F, 11.0F, 3.0F, 5.0F, 6.0F)
				.texOffs(240, 0).addBox(-1.5F, -14.0F, 21.0F, 3.0F, 4.0F, 5.0F),
				PartPose.offset(0.0F, 0.0F, 0.0F));

		// Neck chain (rotations applied in setupAnim)
		PartDefinition neck1 = root.addOrReplaceChild("neck1", CubeListBuilder.create()
				.texOffs(160, 30).addBox(-5.5F, -5.0F, -12.0F, 11.0F, 11.0F, 14.0F)
				.texOffs(0, 228).addBox(-1.0F, -9.0F, -10.0F, 2.0F, 4.0F, 7.0F)
				.texOffs(0, 228).addBox(-1.0F, -9.0F, -2.0F, 2.0F, 4.0F, 7.0F),
				PartPose.offset(0.0F, -6.0F, -24.0F));

		// neck2 pivots 10 forward of neck1, inside neck1's 14-long box, so the two segments
		// overlap and no gap opens when both bend.
		PartDefinition neck2 = neck1.addOrReplaceChild("neck2", CubeListBuilder.create()
				.texOffs(210, 30).addBox(-4.5F, -4.5F, -12.0F, 9.0F, 9.0F, 13.0F)
				.texOffs(0, 228).addBox(-1.0F, -8.5F, -9.0F, 2.0F, 4.0F, 7.0F),
				PartPose.offset(0.0F, -1.0F, -10.0F));

		// The head pivot lies inside neck2's box, which spans z -12 to 1, for the same overlap.
		PartDefinition head = neck2.addOrReplaceChild("head", CubeListBuilder.create()
				.texOffs(0, 72).addBox(-7.0F, -6.0F, -14.0F, 14.0F, 12.0F, 15.0F)
				.texOffs(60, 72).addBox(-4.5F, -4.0F, -25.0F, 9.0F, 5.0F, 12.0F)
				.texOffs(104, 72).addBox(-6.0F, -7.0F, -12.0F, 5.0F, 2.0F, 6.0F)
				.texOffs(104, 72).addBox(1.0F, -7.0F, -12.0F, 5.0F, 2.0F, 6.0F)
				.texOffs(20, 228).addBox(6.5F, -3.0F, -6.0F, 2.0F, 2.0F, 5.0F)
				.texOffs(20, 228).addBox(-8.5F, -3.0F, -6.0F, 2.0F, 2.0F, 5.0F)
				.texOffs(36, 228).addBox(-3.5F, 0.5F, -24.0F, 1.0F, 3.0F, 1.0F)
				.texOffs(36, 228).addBox(2.5F, 0.5F, -24.0F, 1.0F, 3.0F, 1.0F),
				PartPose.offset(0.0F, 0.0F, -10.0F));

		// The jaw box ends at its own pivot, 13 forward of and 4 below the head pivot. With +Y
		// down, a positive xRot swings the jaw's front end downward and opens the mouth.
		head.addOrReplaceChild("jaw", CubeListBuilder.create()
				.texOffs(128, 72).addBox(-4.5F, 0.0F, -12.0F, 9.0F, 3.0F, 12.0F),
				PartPose.offset(0.0F, 4.0F, -13.0F));

		// Horns - two-piece (base curves out, tip curves back)
		PartDefinition leftHorn = head.addOrReplaceChild("left_horn", CubeListBuilder.create()
				.texOffs(172, 72).addBox(-1.0F, -1.5F, 0.0F, 2.0F, 3.0F, 9.0F),
				PartPose.offsetAndRotation(4.5F, -5.0F, -2.0F, 0.55F, 0.25F, 0.0F));
		// The tip starts at z 9, the far end of the 9-long base, and adds 0.4 rad of its own pitch
		// on top of the base's 0.55, so the horn bends further back.
		leftHorn.addOrReplaceChild("left_horn_tip", CubeListBuilder.create()
				.texOffs(60, 228).addBox(-1.0F, -1.0F, 0.0F, 2.0F, 2.0F, 6.0F),
				PartPose.offsetAndRotation(0.0F, 0.0F, 9.0F, 0.4F, 0.0F, 0.0F));
		// Mirrors the left horn: the x offset and yaw are negated, and mirror() flips the texture
		// so both horns read the same way.
		PartDefinition rightHorn = head.addOrReplaceChild("right_horn", CubeListBuilder.create()
				.texOffs(172, 72).mirror().addBox(-1.0F, -1.5F, 0.0F, 2.0F, 3.0F, 9.0F),
				PartPose.offsetAndRotation(-4.5F, -5.0F, -2.0F, 0.55F, -0.25F, 0.0F));
		rightHorn.addOrReplaceChild("right_horn_tip", CubeListBuilder.create()
				.texOffs(60, 228).mirror().addBox(-1.0F, -1.0F, 0.0F, 2.0F, 2.0F, 6.0F),
				PartPose.offsetAndRotation(0.0F, 0.0F, 9.0F, 0.4F, 0.0F, 0.0F));

		// Wings - each wing has an upper bone strut and a membrane, then a
		// child "wing tip" that extends along the wing's local +X axis.
		PartDefinition leftWing = root.addOrReplaceChild("left_wing", CubeListBuilder.create()
				.texOffs(0, 102).addBox(0.0F, -1.5F, -3.0F, 22.0F, 3.0F, 6.0F)
				.texOffs(0, 112).addBox(0.0F, -0.5F, 3.0F, 22.0F, 1.0F, 22.0F),
				PartPose.offset(14.0F, -6.0F, -14.0F));
		// The tip pivots at x 22, the end of the base strut, so it hinges at the outer joint; its
		// small box at x -1 straddles that joint.
		leftWing.addOrReplaceChild("left_wing_tip", CubeListBuilder.create()
				.texOffs(90, 102).addBox(0.0F, -1.5F, -2.5F, 26.0F, 3.0F, 5.0F)
				.texOffs(90, 112).addBox(0.0F, -0.5F, 2.0F, 26.0F, 1.0F, 30.0F)
				.texOffs(44, 228).addBox(-1.0F, -2.5F, -6.0F, 2.0F, 3.0F, 5.0F),
				PartPose.offset(22.0F, 0.0F, 0.0F));

		// Mirrors the left wing: the boxes extend toward -X from a pivot at x -14, and mirror()
		// flips their texture.
		PartDefinition rightWing = root.addOrReplaceChild("right_wing", CubeListBuilder.create()
				.texOffs(0, 102).mirror().addBox(-22.0F, -1.5F, -3.0F, 22.0F, 3.0F, 6.0F)
				.texOffs(0, 112).mirror().addBox(-22.0F, -0.5F, 3.0F, 22.0F, 1.0F, 22.0F),
				PartPose.offset(-14.0F, -6.0F, -14.0F));
		rightWing.addOrReplaceChild("right_wing_tip", CubeListBuilder.create()
				.texOffs(90, 102).mirror().addBox(-26.0F, -1.5F, -2.5F, 26.0F, 3.0F, 5.0F)
				.texOffs(90, 112).mirror().addBox(-26.0F, -0.5F, 2.0F, 26.0F, 1.0F, 30.0F)
				.texOffs(44, 228).mirror().addBox(-1.0F, -2.5F, -6.0F, 2.0F, 3.0F, 5.0F),
				PartPose.offset(-22.0F, 0.0F, 0.0F));

		// Legs - low-poly limbs (upper leg, lower leg, foot)
		CubeListBuilder frontLeg = CubeListBuilder.create()
				.texOffs(86, 196).addBox(-4.5F, -2.0F, -5.0F, 9.0F, 8.0F, 10.0F)
				.texOffs(204, 86).addBox(-3.5F, 4.0F, -4.0F, 7.0F, 10.0F, 8.0F)
				.texOffs(174, 196).addBox(-4.0F, 13.0F, -6.0F, 8.0F, 3.0F, 9.0F);
		// Each leg builder is shared by both sides without mirror(), so left and right legs show
		// the same unflipped texture. The hip pivot at y 8 is the body's bottom face; the front
		// foot's underside ends at y 24 and the hind foot's at y 26.
		CubeListBuilder hindLeg = CubeListBuilder.create()
				.texOffs(126, 196).addBox(-5.5F, -2.0F, -6.0F, 11.0F, 9.0F, 12.0F)
				.texOffs(0, 140).addBox(-4.5F, 5.0F, -5.0F, 9.0F, 12.0F, 10.0F)
				.texOffs(210, 196).addBox(-5.0F, 15.0F, -7.0F, 10.0F, 3.0F, 10.0F);

		// Only the sign of the x offset separates left from right.
		root.addOrReplaceChild("left_front_leg", frontLeg, PartPose.offset(10.0F, 8.0F, -14.0F));
		root.addOrReplaceChild("right_front_leg", frontLeg, PartPose.offset(-10.0F, 8.0F, -14.0F));
		root.addOrReplaceChild("left_hind_leg", hindLeg, PartPose.offset(10.0F, 8.0F, 14.0F));
		root.addOrReplaceChild("right_hind_leg", hindLeg, PartPose.offset(-10.0F, 8.0F, 14.0F));

		// Tail - four chained segments
		PartDefinition tail1 = root.addOrReplaceChild("tail1", CubeListBuilder.create()
				.texOffs(40, 146).addBox(-6.0F, -4.5F, 0.0F, 12.0F, 9.0F, 18.0F)
				.texOffs(240, 0).addBox(-1.5F, -8.5F, 3.0F, 3.0F, 4.0F, 5.0F)
				.texOffs(240, 0).addBox(-1.5F, -8.5F, 10.0F, 3.0F, 4.0F, 5.0F),
				PartPose.offset(0.0F, -2.0F, 26.0F));

		// Each tail segment is 18 long, but the next one pivots at 16, which leaves a 2-pixel
		// overlap at every joint. tail1 itself starts at z 26, the body's back face.
		PartDefinition tail2 = tail1.addOrReplaceChild("tail2", CubeListBuilder.create()
				.texOffs(102, 146).addBox(-4.5F, -3.5F, 0.0F, 9.0F, 7.0F, 18.0F)
				.texOffs(240, 0).addBox(-1.5F, -7.0F, 6.0F, 3.0F, 3.0F, 5.0F),
				PartPose.offset(0.0F, 0.0F, 16.0F));

		PartDefinition tail3 = tail2.addOrReplaceChild("tail3", CubeListBuilder.create()
				.texOffs(158, 146).addBox(-3.0F, -2.5F, 0.0F, 6.0F, 5.0F, 18.0F),
				PartPose.offset(0.0F, 0.0F, 16.0F));

		// The end segment carries a flat 10 by 10 plate and an upright fin near its tip.
		tail3.addOrReplaceChild("tail4", CubeListBuilder.create()
				.texOffs(208, 146).addBox(-1.5F, -1.5F, 0.0F, 3.0F, 3.0F, 16.0F)
				.texOffs(0, 176).addBox(-5.0F, -0.5F, 10.0F, 10.0F, 1.0F, 10.0F)
				.texOffs(44, 176).addBox(-0.5F, -6.0F, 12.0F, 1.0F, 10.0F, 8.0F),
				PartPose.offset(0.0F, 0.0F, 16.0F));

		// All texOffs values above are measured in this 256 by 256 texture space.
		return LayerDefinition.create(meshdefinition, 256, 256);
	}

	/**
	 * Rotations are assigned, not added, so each frame's pose depends only on the current state.
	 * ageInTicks includes the partial tick, which keeps the motion smooth between ticks.
	 */
	@Override
	public void setupAnim(FireDragonRenderState state) {
		super.setupAnim(state);
		float t = state.ageInTicks;

		// Wing flap - intensity rises with movement speed so the
		// dragon visibly beats its wings when moving.
		float flapPhase = t * 0.3F;
		// At rest, a walkAnimationSpeed of 0 gives an intensity of 0.4 and an amplitude of 0.25 +
		// 0.14 = 0.39 rad. From a speed of 0.3 upward, the intensity caps at 1 and the amplitude
		// at 0.6 rad. A full beat takes about 21 ticks (2π / 0.3).
		float flyIntensity = Math.min(1.0F, state.walkAnimationSpeed * 2.0F + 0.4F);
		float flap = Mth.sin(flapPhase) * (0.25F + 0.35F * flyIntensity);
		// The two sides take opposite signs so the wings mirror each other. Each tip gets 0.6 of
		// the flap with the opposite sign, so it folds against the base's motion at the joint.
		this.leftWing.zRot = -0.25F - flap;
		this.leftWing.yRot = -0.15F;
		this.leftWingTip.zRot = 0.3F + flap * 0.6F;
		this.rightWing.zRot = 0.25F + flap;
		this.rightWing.yRot = 0.15F;
		this.rightWingTip.zRot = -0.3F - flap * 0.6F;

		// Fixed neck pose; the head follows the entity's look rotation
		this.neck1.xRot = -0.45F;
		this.neck2.xRot = 0.15F;
		// Yaw is held to ±60 degrees before conversion; for example, 90 becomes 60, about 1.05
		// rad. Pitch is not clamped. With neck1 at -0.45 and neck2 at 0.15, the extra 0.3 brings
		// the sum to 0, so the head faces level at zero pitch.
		this.head.yRot = Mth.clamp(state.yRot, -60.0F, 60.0F) * DEG_TO_RAD;
		this.head.xRot = state.xRot * DEG_TO_RAD + 0.3F;
		// Reads the flag copied in FireDragonRenderer.extractRenderState. The jaw jumps between
		// the two angles with no easing.
		this.jaw.xRot = state.breathingFire ? 0.65F : 0.06F;

		// Subtle leg sway (legs are loosely tucked for flight too)
		float legSway = Mth.sin(flapPhase + (float) Math.PI) * 0.06F;
		this.leftFrontLeg.xRot = 0.9F + legSway;
		this.rightFrontLeg.xRot = 0.9F + legSway;
		this.leftHindLeg.xRot = 0.7F + legSway;
		this.rightHindLeg.xRot = 0.7F + legSway;

		// Tail wave - chains phase-shifted by segment index
		float wavePhase = t * 0.15F;
		// The wave repeats about every 42 ticks. Each later segment lags by 0.3 rad and swings
		// wider, from 0.1 up to 0.25 rad. Because a child inherits its parent's rotation, the yaw
		// adds up toward the tip. tail1's pitch instead bobs with the wing beat through
		// cos(flapPhase).
		this.tail1.yRot = Mth.sin(wavePhase) * 0.1F;
		this.tail1.xRot = 0.06F + Mth.cos(flapPhase) * 0.03F;

		this.tail2.yRot = Mth.sin(wavePhase - 0.3F) * 0.15F;
		this.tail2.xRot = 0.03F;
		this.tail3.yRot = Mth.sin(wavePhase - 0.6F) * 0.2F;
		this.tail3.xRot = -0.02F;
		this.tail4.yRot = Mth.sin(wavePhase - 0.9F) * 0.25F;
		this.tail4.xRot = -0.04F;
	}
}
