// Stand-in for the game's block position.
package net.minecraft.core;

public class BlockPos {}
