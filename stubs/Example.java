// The host's part: loads the mod as the client would, plays the fire dragon in a world and renders it.
import com.mojang.blaze3d.vertex.PoseStack;
import com.rallalio.RallaLio;
import com.rallalio.client.*;
import com.rallalio.entity.FireDragon;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.fml.ModLoader;

public class Example {
	public static void main(String[] args) throws Exception {
		ModLoader loader = new ModLoader(Dist.CLIENT);
		loader.registered.forEach((key, value) -> System.out.println(key + ": " + (value instanceof EntityType<?> t
				? "size " + t.width + "x" + t.height + ", eyes " + t.eyeHeight + ", fire immune " + t.fireImmune + ", tracking " + t.clientTrackingRange
				: value instanceof Block b ? b.properties.mapColor + ", strength " + b.properties.destroyTime + "/" + b.properties.explosionResistance
						+ ", " + b.properties.soundType + ", light " + b.properties.lightEmission.applyAsInt(new BlockState()) + ", occludes " + b.properties.canOcclude
				: value instanceof Item i ? "food " + i.properties.food + ", " + i.properties.rarity + ", slot " + i.properties.equippable
						+ ", spawns " + i.properties.spawnEgg + ", \"" + i.getName().getString() + "\"" : "")));
		CreativeModeTab tab = RallaLio.DRAGON_TAB.get();
		System.out.println("dragon tab \"" + tab.title.getString() + "\": icon " + tab.icon.get().item() + ", after " + tab.tabsBefore + ", items " + tab.getDisplayItems());
		loader.tabContents.forEach((key, items) -> System.out.println(key + " received " + items));
		System.out.println("fire dragon attributes " + EntityAttributeCreationEvent.DEFAULTS.get(RallaLio.FIRE_DRAGON.get()));

		ServerLevel level = new ServerLevel();
		Player player = new Player(level);
		level.addFreshEntity(player);
		double distance = args.length > 0 ? Double.parseDouble(args[0]) : 10.0;
		FireDragon dragon = (FireDragon) ((SpawnEggItem) RallaLio.FIRE_DRAGON_SPAWN_EGG.get()).useOn(level, new Vec3(distance, 0.0, 0.0));
		System.out.println("\nspawned a fire dragon with health " + dragon.health);
		int ticks = args.length > 1 ? Integer.parseInt(args[1]) : 200;
		for (int tick = 1; tick <= ticks; tick++) {
			boolean breathing = dragon.isBreathingFire();
			float health = player.health;
			level.tick();
			if (dragon.isBreathingFire() != breathing) {
				System.out.printf("tick %d: breath %s, %.1f blocks from the player%n", tick, breathing ? "ends" : "starts", dragon.distanceTo(player));
			}
			if (player.health < health) {
				System.out.printf("tick %d: player hit for %.0f%s, health %.0f, fire ticks %d%n", tick, health - player.health,
						health - player.health >= 15.0F ? " (a bite)" : "", player.health, player.remainingFireTicks);
			}
		}
		System.out.println("after " + ticks + " ticks: particles " + level.particles + ", sounds " + level.sounds.size());

		Player attacker = new Player(level);
		attacker.position = new Vec3(0.0, 0.0, 200.0);
		level.addFreshEntity(attacker);
		System.out.print("target: " + (dragon.getTarget() == player ? "the player" : dragon.getTarget()));
		dragon.hurtServer(level, attacker.damageSources().mobAttack(attacker), 1.0F);
		System.out.println("; hit by a far player, it targets that player: " + (dragon.getTarget() == attacker));

		FireDragonRenderer renderer = (FireDragonRenderer) loader.renderers.renderers.get(RallaLio.FIRE_DRAGON.get())
				.create(new EntityRendererProvider.Context(loader.layers.layers));
		ModelPart head = renderer.getModel().root().getChild("neck1").getChild("neck2").getChild("head");
		for (boolean breath : new boolean[] {true, false}) {
			dragon.setBreathingFire(breath);
			PoseStack poseStack = new PoseStack();
			FireDragonRenderState state = renderer.render(dragon, 0.0F, poseStack);
			System.out.printf("rendered, breathing %s: jaw xRot %.2f, head yRot %.3f xRot %.3f, scale %.1f, texture %s found, %dx%d%n",
					breath, head.getChild("jaw").xRot, head.yRot, head.xRot, poseStack.xScale,
					renderer.getTextureLocation(state), renderer.texture.getWidth(), renderer.texture.getHeight());
		}
	}
}
