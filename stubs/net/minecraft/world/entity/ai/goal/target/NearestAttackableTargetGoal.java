// Stand-in for the game's target goal; with no blocks, all is in sight.
package net.minecraft.world.entity.ai.goal.target;

import java.util.*;

import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;

public class NearestAttackableTargetGoal<T extends LivingEntity> extends Goal {
	private final Mob mob;
	private final Class<T> targetType;
	private LivingEntity found;

	/**
	 * mustSee is ignored, and canUse searches on every call, whereas the game searches only at
	 * random intervals.
	 */
	public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, boolean mustSee) {
		this.mob = mob;
		this.targetType = targetType;
		setFlags(EnumSet.of(Flag.TARGET));
	}

	private double range() {
		return mob.getAttributeValue(Attributes.FOLLOW_RANGE);
	}

	@Override
	public boolean canUse() {
		found = mob.level().getEntitiesOfClass(targetType, mob.getBoundingBox().inflate(range())).stream()
				.filter(e -> e != mob && mob.distanceTo(e) <= range())
				.min(Comparator.comparingDouble(mob::distanceTo)).orElse(null);
		return found != null;
	}

	@Override
	public boolean canContinueToUse() {
		LivingEntity target = mob.getTarget();
		return target != null && target.isAlive() && mob.distanceTo(target) <= range();
	}

	@Override
	public void start() {
		mob.setTarget(found);
	}

	@Override
	public void stop() {
		mob.setTarget(null);
	}
}
