// Stand-in for the game's goal selector.
package net.minecraft.world.entity.ai.goal;

import java.util.*;

public final class GoalSelector {
	private final Map<Goal, Integer> priorities = new LinkedHashMap<>();
	private final List<Goal> byPriority = new ArrayList<>();
	private final List<Goal> running = new ArrayList<>();

	public void addGoal(int priority, Goal goal) {
		priorities.put(goal, priority);
		byPriority.add(goal);
		byPriority.sort(Comparator.comparing(priorities::get));
	}

	public void tick() {
		for (Goal goal : List.copyOf(running)) {
			if (!goal.canContinueToUse()) {
				stop(goal);
			}
		}
		for (Goal goal : byPriority) {
			if (running.contains(goal) || !goal.canUse()) {
				continue;
			}
			List<Goal> conflicts = running.stream()
					.filter(other -> !Collections.disjoint(other.getFlags(), goal.getFlags())).toList();
			if (conflicts.stream().allMatch(other -> priorities.get(other) > priorities.get(goal))) {
				conflicts.forEach(this::stop);
				running.add(goal);
				goal.start();
			}
		}
		// Ticks all running goals on each call and ignores requiresUpdateEveryTick, whereas the
		// game checks that flag.
		List.copyOf(running).forEach(Goal::tick);
	}

	private void stop(Goal goal) {
		running.remove(goal);
		goal.stop();
	}
}
