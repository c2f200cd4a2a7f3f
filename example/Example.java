// The host's part: loads the mod as the game's client would, lets a fire dragon loose in a stand-in world and renders it.
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import com.mojang.blaze3d.vertex.PoseStack;
import com.rallalio.RallaLio;
import com.rallalio.entity.FireDragon;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.SpawnEggItem;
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
				? "size " + t.width + "x" + t.height + ", eye height " + t.eyeHeight + ", fire immune " + t.fireImmune + ", tracking range " + t.clientTrackingRange + ", \"" + t.getDescription() + "\""
				: value instanceof Block b ? "map colour " + b.properties.mapColor + ", strength " + b.properties.destroyTime + "/" + b.properties.explosionResistance
						+ ", sound " + b.properties.soundType + ", light " + b.properties.lightEmission.applyAsInt(new BlockState()) + ", occludes " + b.properties.canOcclude
				: value instanceof Item i ? "food " + i.properties.food + ", rarity " + i.properties.rarity + ", slot " + i.properties.equippable
						+ ", spawn egg of " + i.properties.spawnEgg + ", \"" + i.getName() + "\"" : "")));
		CreativeModeTab tab = RallaLio.DRAGON_TAB.get();
		System.out.println("dragon tab \"" + tab.title + "\": icon " + tab.icon.get().item() + ", after " + tab.tabsBefore + ", items " + tab.getDisplayItems());
		loader.tabContents.forEach((key, items) -> System.out.println(key + " received " + items));
		System.out.println("fire dragon attributes " + EntityAttributeCreationEvent.DEFAULTS.get(RallaLio.FIRE_DRAGON.get()));

		// A player at the origin, and the spawn egg used the given distance east of it.
		ServerLevel level = new ServerLevel();
		List<Float> hits = new ArrayList<>();
		Player player = new Player(level) {
			@Override
			public boolean hurtServer(ServerLevel serverLevel, DamageSource source, float amount) {
				hits.add(amount);
				return super.hurtServer(serverLevel, source, amount);
			}
		};
		level.addFreshEntity(player);
		Vec3 spot = new Vec3(args.length > 0 ? Double.parseDouble(args[0]) : 10.0, 0.0, 0.0);
		FireDragon dragon = (FireDragon) ((SpawnEggItem) RallaLio.FIRE_DRAGON_SPAWN_EGG.get()).useOn(level, spot);
		System.out.println("\nspawned a " + dragon.type.getDescription() + " at " + dragon.position + " with health " + dragon.health);
		int ticks = args.length > 1 ? Integer.parseInt(args[1]) : 200;
		boolean breathing = false;
		for (int tick = 1; tick <= ticks; tick++) {
			level.tick();
			if (dragon.isBreathingFire() != breathing) {
				breathing = !breathing;
				System.out.printf("tick %d: breath %s, %.1f blocks from the player%n", tick, breathing ? "starts" : "ends", dragon.distanceTo(player));
			}
			for (float amount : hits) {
				System.out.println("tick " + tick + ": " + (amount == 15.0F ? "bite" : "breath hit") + " for " + amount
						+ ", player health " + player.health + ", fire ticks " + player.remainingFireTicks);
			}
			hits.clear();
		}
		Map<String, Integer> sounds = new TreeMap<>();
		level.sounds.forEach(sound -> sounds.merge(sound.toString(), 1, Integer::sum));
		System.out.println("after " + ticks + " ticks: particles " + level.particles + ", sounds " + sounds);

		Player attacker = new Player(level);
		attacker.position = new Vec3(0.0, 0.0, 200.0);
		level.addFreshEntity(attacker);
		System.out.println("target before a far player's hit: " + (dragon.getTarget() == player ? "the player" : dragon.getTarget()));
		dragon.hurtServer(level, attacker.damageSources().mobAttack(attacker), 1.0F);
		System.out.println("target after it is the far player: " + (dragon.getTarget() == attacker));
		render(loader.createRenderer(RallaLio.FIRE_DRAGON.get()), dragon);
	}

	private static <S extends LivingEntityRenderState> void render(MobRenderer<FireDragon, S, ?> renderer, FireDragon dragon) throws Exception {
		for (boolean breath : new boolean[] {true, false}) {
			dragon.setBreathingFire(breath);
			PoseStack poseStack = new PoseStack();
			S state = renderer.render(dragon, 0.0F, poseStack);
			ModelPart head = renderer.getModel().root().getChild("neck1").getChild("neck2").getChild("head");
			System.out.printf("rendered, breathing %s: jaw xRot %.2f, head yRot %.3f xRot %.3f, scale %.1f, texture %s found, %dx%d%n",
					breath, head.getChild("jaw").xRot, head.yRot, head.xRot, poseStack.xScale,
					renderer.getTextureLocation(state), renderer.texture.getWidth(), renderer.texture.getHeight());
		}
	}
}
