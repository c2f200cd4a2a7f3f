// Stand-in for the game's move control.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.phys.Vec3;

public class MoveControl {
	public Vec3 wanted;
	protected final Mob mob;

	public MoveControl(Mob mob) {
		this.mob = mob;
	}

	public void setWantedPosition(double x, double y, double z, double speed) {
		wanted = new Vec3(x, y, z);
	}

	/**
	 * Empty in this stub, while the game's move control steers the mob toward the wanted position.
	 */
	public void tick() {}
}
