// Stand-in for the game's synced data serializers.
package net.minecraft.network.syncher;

public final class EntityDataSerializers {
	public static final Class<Boolean> BOOLEAN = Boolean.class;
}
