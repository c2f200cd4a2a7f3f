// Stand-in for the game's look control.
package net.minecraft.world.entity.ai.control;

import net.minecraft.util.Mth;
import net.minecraft.world.entity.*;
import net.minecraft.world.phys.Vec3;

public class LookControl {
	private final Mob mob;
	private Vec3 lookAt;
	private float yMaxRotSpeed;
	private float xMaxRotAngle;

	public LookControl(Mob mob) {
		this.mob = mob;
	}

	public void setLookAt(Entity entity, float yMaxRotSpeed, float xMaxRotAngle) {
		lookAt = entity.getEyePosition();
		this.yMaxRotSpeed = yMaxRotSpeed;
		this.xMaxRotAngle = xMaxRotAngle;
	}

	public void tick() {
		Vec3 to = lookAt == null ? null : lookAt.subtract(mob.getEyePosition());
		float yaw = to == null ? mob.yBodyRot : (float) Math.toDegrees(Math.atan2(to.z, to.x)) - 90.0F;
		mob.yHeadRot = rotateTowards(mob.yHeadRot, yaw, to == null ? 10.0F : yMaxRotSpeed);
		if (to != null) {
			mob.xRot = rotateTowards(mob.xRot, (float) -Math.toDegrees(Math.atan2(to.y, to.horizontalDistance())), xMaxRotAngle);
		}
		lookAt = null;
	}

	private static float rotateTowards(float from, float to, float maxStep) {
		return from + Mth.clamp(Mth.wrapDegrees(to - from), -maxStep, maxStep);
	}
}
