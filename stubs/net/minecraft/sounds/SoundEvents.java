// Stand-in for the game's sound events.
package net.minecraft.sounds;

public final class SoundEvents {
	public static final SoundEvent ENDER_DRAGON_GROWL = new SoundEvent("entity.ender_dragon.growl");
	public static final SoundEvent ENDER_DRAGON_HURT = new SoundEvent("entity.ender_dragon.hurt");
	public static final SoundEvent ENDER_DRAGON_DEATH = new SoundEvent("entity.ender_dragon.death");
	public static final SoundEvent FIRECHARGE_USE = new SoundEvent("item.firecharge.use");
}
