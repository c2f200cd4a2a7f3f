/*
 * Plays the fire dragon in a bare server level, loaded on the dedicated-server side, and checks it
 * tick by tick: spawning from its egg, flying at a target, picking the nearest player in range,
 * the timing and reach of its breath, and whom it turns on when hurt. Helpers spawn dragons and
 * sturdy players on the x/z plane and advance the level until the breath starts or stops, so
 * timings read as tick counts.
 */
package com.rallalio.entity;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.*;

import com.rallalio.RallaLio;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.*;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.SpawnEggItem;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLoader;

class FireDragonTest {
  static ModLoader loader;
  /**
   * JUnit makes a new instance per test, so each test starts with an empty level.
   */
  final ServerLevel level = new ServerLevel();

  @BeforeAll
  static void load() throws Exception {
    loader = new ModLoader(Dist.DEDICATED_SERVER);
  }

  FireDragon dragon(double x) {
    return (FireDragon) ((SpawnEggItem) RallaLio.FIRE_DRAGON_SPAWN_EGG.get()).useOn(level, new Vec3(x, 0.0, 0.0));
  }

  Player player(double x, double z) {
    Player player = new Player(level);
    player.position = new Vec3(x, 0.0, z);
    // Enough health to take a full breath's hits without dying and leaving the level.
    player.health = 1000.0F;
    level.addFreshEntity(player);
    return player;
  }

  /**
   * Returns how many ticks ran before isBreathingFire matched untilBreathing: 0 if it already did,
   * and ticks itself if it never did.
   */
  int run(FireDragon dragon, int ticks, boolean untilBreathing) {
    int ran = 0;
    for (; ran < ticks && dragon.isBreathingFire() != untilBreathing; ran++) {
      level.tick();
    }
    return ran;
  }

  @Test
  void spawnedByItsEggItFliesTowardItsTargetButBreathesOnlyWithinRange() {
    Player target = player(0.0, 0.0);
    FireDragon dragon = dragon(40.0);
    assertEquals(200.0F, dragon.health);
    // Reaching the cap of 40 means no breath began: at distance 40 the dragon chases but is out of
    // breath range.
    assertEquals(40, run(dragon, 40, true));
    assertTrue(dragon.getX() < 38.0 && dragon.getY() > 0.5 && level.particles.isEmpty() && target.health == 1000.0F);
    // Loaded as a dedicated server, no renderer is registered.
    assertTrue(loader.renderers.renderers.isEmpty() && loader.layers.layers.isEmpty());
  }

  @Test
  void targetsTheNearestPlayerWithinFollowRange() {
    Player near = player(0.0, 25.0);
    // At distance 70 this player is past the follow range of 64, so it is never picked, even once
    // the near one dies.
    player(70.0, 0.0);
    FireDragon dragon = dragon(0.0);
    run(dragon, 1, true);
    assertSame(near, dragon.getTarget());
    // Health drops to 0, which marks the player removed; the level drops it on its next tick and
    // the dragon loses its target.
    near.hurtServer(level, new DamageSource(null), 1000.0F);
    run(dragon, 2, true);
    assertNull(dragon.getTarget());
  }

  @Test
  void breathHitsAfterTheWarmUpEveryFiveTicksForSixtyTicksThenWaitsOutTheCooldown() {
    Player target = player(0.0, 0.0);
    FireDragon dragon = dragon(10.0);
    run(dragon, 100, true);
    // Returning the cap of 9 means the breath went on nine more ticks without harm: the warm-up.
    assertEquals(9, run(dragon, 9, false));
    assertEquals(List.of(1000.0F, 0), List.of(target.health, target.remainingFireTicks));
    // 51 more ticks end it, 60 in all; 11 hits of 6 took 66 health.
    assertEquals(51, run(dragon, 100, false));
    assertEquals(List.of(1000.0F - 11 * 6.0F, 120), List.of(target.health, target.remainingFireTicks));
    assertEquals(70, run(dragon, 100, true));
  }

  @Test
  void breathSparesThoseOutsideTheConeAndOtherFireDragonsAndIsClearedWhenTheGoalStops() {
    Player target = player(0.0, 0.0);
    // Behind the dragon at x 10, which faces the target at the origin; the other dragon at x -3
    // lies past the target on that line.
    Player outsideTheCone = player(16.0, 10.0);
    FireDragon other = dragon(-3.0);
    FireDragon dragon = dragon(10.0);
    run(dragon, 100, true);
    run(dragon, 30, false);
    assertEquals(List.of(1000.0F, 200.0F, 200.0F), List.of(outsideTheCone.health, other.health, dragon.health));
    // With both players dead, the breath ends on the very next tick.
    target.health = outsideTheCone.health = 0.0F;
    assertEquals(1, run(dragon, 100, false));
  }

  @Test
  void turnsOnALivingAttackerButNotAnotherFireDragonAndPlaysItsSoundsAsAHostileAtVolumeThree() {
    FireDragon dragon = dragon(0.0);
    FireDragon other = dragon(200.0);
    // With no player there the 400 ticks pass without breath; the growl, first in the sound list,
    // is logged before any hit.
    run(dragon, 400, true);
    dragon.hurtServer(level, other.damageSources().mobAttack(other), 1.0F);
    assertNull(dragon.getTarget());
    Player attacker = player(0.0, 200.0);
    // This attacker is 200 away, past the follow range, yet the hit still makes it the target.
    dragon.hurtServer(level, attacker.damageSources().mobAttack(attacker), 1.0F);
    assertSame(attacker, dragon.getTarget());
    // 200 less 1, 1 and 198 is 0, so this hit plays the death sound, not the hurt sound.
    dragon.hurtServer(level, new DamageSource(null), 198.0F);
    assertEquals(List.of(SoundEvents.ENDER_DRAGON_GROWL, SoundEvents.ENDER_DRAGON_HURT, SoundEvents.ENDER_DRAGON_DEATH),
        level.sounds.stream().distinct().map(Level.Sound::sound).toList());
    assertTrue(level.sounds.stream().allMatch(sound -> sound.source() == SoundSource.HOSTILE && sound.volume() == 3.0F));
  }
}
