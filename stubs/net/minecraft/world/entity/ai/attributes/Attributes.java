// Stand-in for the game's attributes.
package net.minecraft.world.entity.ai.attributes;

public enum Attributes {
	MAX_HEALTH, ATTACK_DAMAGE, ATTACK_KNOCKBACK, KNOCKBACK_RESISTANCE, FOLLOW_RANGE, FLYING_SPEED, CAMERA_DISTANCE
}
