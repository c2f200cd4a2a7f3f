// Stand-in for the game's monster spawn rules.
package net.minecraft.world.entity.monster;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.*;

public final class Monster {
	public static boolean checkSurfaceMonstersSpawnRules(EntityType<? extends Mob> type, ServerLevel level, BlockPos pos) {
		// With no blocks, it is dark and open to the sky.
		return true;
	}
}
