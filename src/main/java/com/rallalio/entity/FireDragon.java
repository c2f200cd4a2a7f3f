/*
 * A flying hostile mob that hovers above its target, bites at close range and breathes a cone of
 * fire that damages and ignites living entities in front of its mouth. The entity sets up
 * attributes, ghast-style flight and goals, and keeps a synced boolean telling clients whether a
 * breath is in progress. Its nested attack goal runs a per-tick cycle: fly to a point above the
 * target, start a 60-tick breath when close enough with line of sight and the cooldown over, hold
 * still while breathing, then wait 70 game ticks. Bites run beside this on their own 20-tick
 * cooldown, and a hit from a living non-dragon makes the attacker the new target.
 */
package com.rallalio.entity;

import java.util.EnumSet;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.monster.Ghast;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

public class FireDragon extends Mob implements Enemy {
  /**
   * Set by the attack goal at the start and end of each breath; its default of false is registered
   * in defineSynchedData.
   */
  private static final EntityDataAccessor<Boolean> DATA_BREATHING_FIRE =
      SynchedEntityData.defineId(FireDragon.class, EntityDataSerializers.BOOLEAN);

  public FireDragon(EntityType<? extends FireDragon> type, Level level) {
    super(type, level);
    this.xpReward = 500;
    // Replaces the walking move control so the setWantedPosition calls in the attack goal steer
    // flight.
    this.moveControl = new Ghast.GhastMoveControl(this, false, () -> false);
  }

  public static AttributeSupplier.Builder createAttributes() {
    return Mob.createMobAttributes()
        .add(Attributes.MAX_HEALTH, 200.0)
        .add(Attributes.ATTACK_DAMAGE, 15.0)
        .add(Attributes.ATTACK_KNOCKBACK, 2.0)
        .add(Attributes.KNOCKBACK_RESISTANCE, 1.0)
        .add(Attributes.FOLLOW_RANGE, 64.0)
        .add(Attributes.FLYING_SPEED, 0.08)
        .add(Attributes.CAMERA_DISTANCE, 16.0);
  }

  @Override
  protected void registerGoals() {
    // Priority 1 outranks wandering (5) and looking (7), and because this goal claims the MOVE and
    // LOOK flags, those goals are held off while it runs.
    this.goalSelector.addGoal(1, new DragonAttackGoal(this));
    this.goalSelector.addGoal(5, new Ghast.RandomFloatAroundGoal(this));
    this.goalSelector.addGoal(7, new Ghast.GhastLookGoal(this));
    // The lower number makes players preferred over animals as targets.
    this.targetSelector.addGoal(1, new NearestAttackableTargetGoal<>(this, Player.class, true));
    this.targetSelector.addGoal(2, new NearestAttackableTargetGoal<>(this, Animal.class, true));
  }

  @Override
  public void travel(Vec3 input) {
    this.travelFlying(input, 0.02F);
  }

  /**
   * Empty override, so no fall damage is applied to this flying mob.
   */
  @Override
  protected void checkFallDamage(double ya, boolean onGround, BlockState onState, BlockPos pos) {}

  @Override
  public boolean onClimbable() {
    return false;
  }

  @Override
  public boolean hurtServer(ServerLevel level, DamageSource source, float amount) {
    boolean result = super.hurtServer(level, source, amount);
    // Retargets only when the hit actually landed and came from a living entity; other dragons are
    // skipped so dragons do not turn on each other.
    if (result && source.getEntity() instanceof LivingEntity attacker) {
      if (!(attacker instanceof FireDragon) && attacker.isAlive()) {
        this.setTarget(attacker);
      }
    }
    return result;
  }

  @Override
  protected void defineSynchedData(SynchedEntityData.Builder entityData) {
    super.defineSynchedData(entityData);
    entityData.define(DATA_BREATHING_FIRE, false);
  }

  public boolean isBreathingFire() {
    return entityData.get(DATA_BREATHING_FIRE);
  }

  public void setBreathingFire(boolean breathing) {
    entityData.set(DATA_BREATHING_FIRE, breathing);
  }

  @Override
  public SoundSource getSoundSource() {
    return SoundSource.HOSTILE;
  }

  @Override
  protected SoundEvent getAmbientSound() {
    return SoundEvents.ENDER_DRAGON_GROWL;
  }

  @Override
  protected SoundEvent getHurtSound(DamageSource source) {
    return SoundEvents.ENDER_DRAGON_HURT;
  }

  @Override
  protected SoundEvent getDeathSound() {
    return SoundEvents.ENDER_DRAGON_DEATH;
  }

  @Override
  protected float getSoundVolume() {
    return 3.0F;
  }

  @Override
  public int getMaxSpawnClusterSize() {
    return 1;
  }

  // Point in front of the eyes along the head's yaw, slightly raised.
  public Vec3 getMouthPosition() {
    // Degrees to radians; yaw 0 gives forward (0,0,1) and yaw 90 gives (-1,0,0).
    float yaw = this.yHeadRot * ((float) Math.PI / 180F);
    Vec3 forward = new Vec3(-Mth.sin(yaw), 0.0, Mth.cos(yaw));
    // Origin of both the particle stream and the damage cone in breathFire.
    return this.getEyePosition().add(forward.scale(4.6)).add(0.0, 0.3, 0.0);
  }

  static class DragonAttackGoal extends Goal {
    /**
     * Breath starts only under 16 blocks between the entities, but damage reaches 18 from the
     * mouth, so a target backing off a little mid-breath is still hit.
     */
    private static final double BREATH_TRIGGER_RANGE = 16.0;
    private static final double BREATH_RANGE = 18.0;
    private static final int BREATH_DURATION_TICKS = 60;
    private static final int WARMUP_TICKS = 8;
    private static final int COOLDOWN_TICKS = 70;

    private final FireDragon dragon;
    private int breathTicks;
    /**
     * Game time before which no new breath may start; it starts at 0, so the first breath needs no
     * wait.
     */
    private long nextBreathTime;
    private int biteCooldown;

    DragonAttackGoal(FireDragon dragon) {
      this.dragon = dragon;
      this.setFlags(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
    }

    @Override
    public boolean canUse() {
      // Goal's default continue check reuses this, so the goal ends once the target is gone or
      // dead.
      return this.dragon.getTarget() != null && this.dragon.getTarget().isAlive();
    }

    @Override
    public void stop() {
      // Clears the synced flag so clients stop showing the breath if the goal ends mid-breath;
      // nextBreathTime is left unchanged on this path.
      this.breathTicks = 0;
      this.dragon.setBreathingFire(false);
    }

    @Override
    public boolean requiresUpdateEveryTick() {
      // Keeps the breath, warmup and bite counters advancing once per game tick.
      return true;
    }

    @Override
    public void tick() {
      LivingEntity target = this.dragon.getTarget();
      if (target == null) {
        return;
      }

      Ghast.faceMovementDirection(this.dragon);
      this.dragon.getLookControl().setLookAt(target, 30.0F, 30.0F);

      if (this.biteCooldown > 0) {
        this.biteCooldown--;
      }

      double distance = this.dragon.distanceTo(target);
      // Breathing phase: the dragon targets its own coordinates to hover in place; when the count
      // hits 0 the cooldown starts, so a breath begun at time T allows the next one no sooner than
      // about T+130.
      if (this.breathTicks > 0) {
        this.breathTicks--;
        this.dragon.getMoveControl().setWantedPosition(this.dragon.getX(), this.dragon.getY(), this.dragon.getZ(), 1.0);
        this.breathFire(target);
        if (this.breathTicks == 0) {
          this.dragon.setBreathingFire(false);
          this.nextBreathTime = this.dragon.level().getGameTime() + COOLDOWN_TICKS;
        }
      } else {
        // Hover above the target, a few blocks away horizontally.
        Vec3 targetPos = target.position();
        // Horizontal direction from target to dragon. When the dragon sits almost straight above,
        // +X is used so a zero vector is never normalized.
        Vec3 away = this.dragon.position().subtract(targetPos).multiply(1.0, 0.0, 1.0);
        away = away.lengthSqr() < 0.0001 ? new Vec3(1.0, 0.0, 0.0) : away.normalize();
        // Example: dragon at (10,70,0) and target at (0,64,0) give away (1,0,0) and a wanted point
        // of (4,71,0).
        Vec3 wanted = targetPos.add(away.scale(4.0)).add(0.0, 7.0, 0.0);
        this.dragon.getMoveControl().setWantedPosition(wanted.x, wanted.y, wanted.z, 1.0);

        if (distance < BREATH_TRIGGER_RANGE
            && this.dragon.level().getGameTime() >= this.nextBreathTime
            && this.dragon.hasLineOfSight(target)) {
          this.breathTicks = BREATH_DURATION_TICKS;
          this.dragon.setBreathingFire(true);
          this.dragon.playSound(SoundEvents.ENDER_DRAGON_GROWL, 4.0F, 1.2F);
        }
      }

      // Checked in both phases, so the dragon can bite while breathing.
      if (distance < 5.5 && this.biteCooldown == 0 && this.dragon.level() instanceof ServerLevel serverLevel) {
        this.dragon.doHurtTarget(serverLevel, target);
        this.biteCooldown = 20;
      }
    }

    private void breathFire(LivingEntity target) {
      // breathTicks is decremented before this call, so the first call sees elapsed 1 and the last
      // sees 60; with the 8-tick warmup, fire shows on elapsed 8 through 60.
      int elapsed = BREATH_DURATION_TICKS - this.breathTicks;
      if (elapsed < WARMUP_TICKS || !(this.dragon.level() instanceof ServerLevel serverLevel)) {
        return;
      }

      // Intermittent fire-breath sound.
      if (elapsed % 10 == 0) {
        this.dragon.playSound(SoundEvents.FIRECHARGE_USE, 3.0F, 0.8F + this.dragon.getRandom().nextFloat() * 0.3F);
      }

      Vec3 mouth = this.dragon.getMouthPosition();
      Vec3 direction = target.getEyePosition().subtract(mouth).normalize();

      // Widening cone of fire and smoke from the mouth toward the target's eyes.
      for (int step = 1; step <= 16; step++) {
        // Points run from 0.95 to 15.2 blocks ahead, with spread rising from 0.21 to 1.56; smoke
        // is added at steps 3, 6, 9, 12 and 15.
        Vec3 pos = mouth.add(direction.scale(step * 0.95));
        double spread = 0.12 + step * 0.09;
        serverLevel.sendParticles(ParticleTypes.FLAME, pos.x, pos.y, pos.z, 3, spread, spread, spread, 0.01);
        if (step % 3 == 0) {
          serverLevel.sendParticles(ParticleTypes.SMOKE, pos.x, pos.y, pos.z, 1, spread, spread, spread, 0.01);
        }
      }

      // Scorch everything caught in the cone of flame every few ticks.
      if (elapsed % 5 == 0) {
        // Coarse box query; the checks below narrow it to the actual cone.
        for (LivingEntity victim : serverLevel.getEntitiesOfClass(LivingEntity.class, this.dragon.getBoundingBox().inflate(BREATH_RANGE))) {
          if (victim == this.dragon || victim instanceof FireDragon) {
            continue;
          }

          Vec3 toVictim = victim.getEyePosition().subtract(mouth);
          double dist = toVictim.length();
          // The lower bound keeps normalize away from a zero vector.
          if (dist > BREATH_RANGE || dist < 0.0001) {
            continue;
          }
          // A dot product of at least 0.85 keeps victims within about 32 degrees of the aim line.
          if (toVictim.normalize().dot(direction) < 0.85) {
            continue;
          }
          if (!this.dragon.hasLineOfSight(victim)) {
            continue;
          }

          // Ignition depends on hurtServer reporting that the damage was applied.
          if (victim.hurtServer(serverLevel, this.dragon.damageSources().mobAttack(this.dragon), 6.0F)) {
            // Set victims that took damage on fire for 6 seconds.
            victim.igniteForSeconds(6.0F);
          }
        }
      }
    }
  }
}
