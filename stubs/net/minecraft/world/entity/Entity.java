// Stand-in for the game's entity.
package net.minecraft.world.entity;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.*;

public abstract class Entity {
	public final EntityType<?> type;
	public Vec3 position = Vec3.ZERO;
	public Vec3 deltaMovement = Vec3.ZERO;
	public float yRot;
	public float xRot;
	public int tickCount;
	public int remainingFireTicks;
	public boolean removed;
	protected final SynchedEntityData entityData;
	protected final Random random = new Random();
	private final Level level;

	protected Entity(EntityType<?> type, Level level) {
		this.type = type;
		this.level = level;
		SynchedEntityData.Builder builder = new SynchedEntityData.Builder();
		defineSynchedData(builder);
		this.entityData = builder.build();
	}

	protected void defineSynchedData(SynchedEntityData.Builder entityData) {}

	public abstract boolean hurtServer(ServerLevel level, DamageSource source, float amount);

	/**
	 * Empty here; the game's version adds up fall distance and deals fall damage on landing.
	 */
	protected void checkFallDamage(double ya, boolean onGround, BlockState onState, BlockPos pos) {}

	/**
	 * Only counts ticks and burns fire down; unlike the game, burning deals no damage.
	 */
	public void tick() {
		tickCount++;
		remainingFireTicks = Math.max(0, remainingFireTicks - 1);
	}

	public Level level() {
		return level;
	}

	public Random getRandom() {
		return random;
	}

	public Vec3 position() {
		return position;
	}

	public double getX() {
		return position.x;
	}

	public double getY() {
		return position.y;
	}

	public double getZ() {
		return position.z;
	}

	public AABB getBoundingBox() {
		double half = type.width / 2.0;
		return new AABB(getX() - half, getY(), getZ() - half, getX() + half, getY() + type.height, getZ() + half);
	}

	public Vec3 getEyePosition() {
		return position.add(0.0, type.eyeHeight, 0.0);
	}

	public float distanceTo(Entity other) {
		return (float) position.subtract(other.position).length();
	}

	public boolean isAlive() {
		return !removed;
	}

	public void igniteForSeconds(float seconds) {
		if (!type.fireImmune) {
			remainingFireTicks = Math.max(remainingFireTicks, (int) (seconds * 20.0F));
		}
	}

	public SoundSource getSoundSource() {
		return SoundSource.NEUTRAL;
	}

	public void playSound(SoundEvent sound, float volume, float pitch) {
		level.playSound(this, sound, getSoundSource(), volume, pitch);
	}

	/**
	 * Builds a new set each call; the game returns the level's shared damage sources.
	 */
	public DamageSources damageSources() {
		return new DamageSources();
	}
}
