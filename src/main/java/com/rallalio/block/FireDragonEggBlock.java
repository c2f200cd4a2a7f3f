/*
 * A block that adds nothing; its properties go straight to Block.
 */
package com.rallalio.block;

import net.minecraft.world.level.block.Block;

public class FireDragonEggBlock extends Block {
	public FireDragonEggBlock(Properties properties) {
		super(properties);
	}
}
