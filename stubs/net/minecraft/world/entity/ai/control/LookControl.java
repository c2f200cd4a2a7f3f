// Stand-in for the game's look control: it turns the head at once toward what it is told to look at.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.*;
import net.minecraft.world.phys.Vec3;

public class LookControl {
	private final Mob mob;
	private Vec3 lookAt;

	public LookControl(Mob mob) {
		this.mob = mob;
	}

	public void setLookAt(Entity entity, float yMaxRotSpeed, float xMaxRotAngle) {
		lookAt = entity.getEyePosition();
	}

	public void tick() {
		if (lookAt != null) {
			Vec3 to = lookAt.subtract(mob.getEyePosition());
			mob.yHeadRot = (float) Math.toDegrees(Math.atan2(to.z, to.x)) - 90.0F;
			mob.xRot = (float) -Math.toDegrees(Math.atan2(to.y, to.horizontalDistance()));
			lookAt = null;
		}
	}
}
