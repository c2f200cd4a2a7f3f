// Stand-in for the game's ghast flight.
package net.minecraft.world.entity.monster;

import java.util.*;
import java.util.function.BooleanSupplier;

import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.phys.Vec3;

/**
 * Only static helpers and nested classes here, unlike the game's Ghast, which is itself a mob.
 */
public final class Ghast {
	public static void faceMovementDirection(Mob mob) {
		face(mob, mob.deltaMovement);
	}

	private static void face(Mob mob, Vec3 direction) {
		mob.yRot = (float) -Math.toDegrees(Math.atan2(direction.x, direction.z));
		mob.yBodyRot = mob.yRot;
	}

	public static class GhastMoveControl extends MoveControl {
		private final BooleanSupplier shouldBeStopped;
		private int floatDuration;

		/**
		 * The careful flag is unused in this stub.
		 */
		public GhastMoveControl(Mob mob, boolean careful, BooleanSupplier shouldBeStopped) {
			super(mob);
			this.shouldBeStopped = shouldBeStopped;
		}

		@Override
		public void tick() {
			// Every few ticks, a push toward the wanted position; no block is in the way.
			if (wanted != null && !shouldBeStopped.getAsBoolean() && floatDuration-- <= 0) {
				floatDuration += mob.getRandom().nextInt(5) + 2;
				mob.deltaMovement = mob.deltaMovement.add(wanted.subtract(mob.position).normalize().scale(0.1));
			}
		}
	}

	public static class RandomFloatAroundGoal extends Goal {
		private final Mob mob;

		public RandomFloatAroundGoal(Mob mob) {
			this.mob = mob;
			setFlags(EnumSet.of(Flag.MOVE));
		}

		@Override
		public boolean canUse() {
			Vec3 wanted = mob.getMoveControl().wanted;
			double distanceSqr = wanted == null ? 0.0 : wanted.subtract(mob.position).lengthSqr();
			return wanted == null || distanceSqr < 1.0 || distanceSqr > 3600.0;
		}

		@Override
		public boolean canContinueToUse() {
			return false;
		}

		@Override
		public void start() {
			Random random = mob.getRandom();
			mob.getMoveControl().setWantedPosition(mob.getX() + random.nextFloat(-16.0F, 16.0F), mob.getY() + random.nextFloat(-16.0F, 16.0F),
					mob.getZ() + random.nextFloat(-16.0F, 16.0F), 1.0);
		}
	}

	public static class GhastLookGoal extends Goal {
		private final Mob mob;

		public GhastLookGoal(Mob mob) {
			this.mob = mob;
			setFlags(EnumSet.of(Flag.LOOK));
		}

		@Override
		public boolean canUse() {
			return true;
		}

		@Override
		public void tick() {
			LivingEntity target = mob.getTarget();
			// Faces a target at any distance here, whereas the game turns toward one only within
			// 64 blocks.
			face(mob, target == null ? mob.deltaMovement : target.position.subtract(mob.position));
		}
	}
}
