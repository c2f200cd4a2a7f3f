// Stand-in for the game's baked model part.
package net.minecraft.client.model.geom;

import java.util.*;

/**
 * Holds only rotations and children; the game's part also keeps cubes, offsets and scale.
 */
public final class ModelPart {
	public float xRot;
	public float yRot;
	public float zRot;
	private final PartPose initialPose;
	private final Map<String, ModelPart> children;

	public ModelPart(PartPose initialPose, Map<String, ModelPart> children) {
		this.initialPose = initialPose;
		this.children = children;
		resetPose();
	}

	public ModelPart getChild(String name) {
		ModelPart child = children.get(name);
		if (child == null) {
			throw new NoSuchElementException("Can't find part " + name);
		}
		return child;
	}

	public void resetPose() {
		xRot = initialPose.xRot();
		yRot = initialPose.yRot();
		zRot = initialPose.zRot();
		children.values().forEach(ModelPart::resetPose);
	}
}
