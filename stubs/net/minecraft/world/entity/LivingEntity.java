// Stand-in for the game's living entity.
package net.minecraft.world.entity;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;

public abstract class LivingEntity extends Entity {
	public float yHeadRot;
	public float yBodyRot;
	public float health;
	private final AttributeSupplier attributes;

	protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
		super(type, level);
		attributes = EntityAttributeCreationEvent.DEFAULTS.get(type);
		if (attributes == null) {
			throw new IllegalStateException("No default attributes for " + type);
		}
		health = (float) getAttributeValue(Attributes.MAX_HEALTH);
	}

	public static AttributeSupplier.Builder createLivingAttributes() {
		return new AttributeSupplier.Builder().add(Attributes.MAX_HEALTH, 20.0);
	}

	public double getAttributeValue(Attributes attribute) {
		return attributes.getValue(attribute);
	}

	@Override
	public boolean isAlive() {
		return super.isAlive() && health > 0.0F;
	}

	/**
	 * Takes the full amount with no armor or invulnerability window, unlike the game, and removes
	 * the entity once health reaches zero.
	 */
	@Override
	public boolean hurtServer(ServerLevel level, DamageSource source, float amount) {
		if (!isAlive()) {
			return false;
		}
		health = Math.max(0.0F, health - amount);
		removed = health == 0.0F;
		SoundEvent sound = removed ? getDeathSound() : getHurtSound(source);
		if (sound != null) {
			playSound(sound, getSoundVolume(), 1.0F);
		}
		return true;
	}

	protected SoundEvent getHurtSound(DamageSource source) {
		return null;
	}

	protected SoundEvent getDeathSound() {
		return null;
	}

	protected float getSoundVolume() {
		return 1.0F;
	}

	public boolean onClimbable() {
		return false;
	}

	/**
	 * Compares levels only; the game also traces for blocks in the way.
	 */
	public boolean hasLineOfSight(Entity other) {
		return other.level() == level();
	}

	@Override
	public void tick() {
		super.tick();
		aiStep();
	}

	protected void aiStep() {
		travel(Vec3.ZERO);
	}

	public void travel(Vec3 input) {
		position = position.add(deltaMovement);
	}

	public void travelFlying(Vec3 input, float speed) {
		deltaMovement = deltaMovement.add(input.scale(speed));
		position = position.add(deltaMovement);
		deltaMovement = deltaMovement.scale(0.91);
	}
}
