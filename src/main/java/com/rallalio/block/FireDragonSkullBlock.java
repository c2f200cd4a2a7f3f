/*
 * Adds nothing to Block; the constructor only passes its properties up.
 */
package com.rallalio.block;

import net.minecraft.world.level.block.Block;

public class FireDragonSkullBlock extends Block {
	public FireDragonSkullBlock(Properties properties) {
		super(properties);
	}
}
