// Stand-in for the game's mod loader.
package net.minecraftforge.fml;

import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Stream;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.moandjiezana.toml.Toml;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.AnnotationNode;
import org.objectweb.asm.tree.ClassNode;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.entity.SpawnPlacementRegisterEvent;
import net.minecraftforge.eventbus.api.bus.BusGroup;
import net.minecraftforge.eventbus.api.bus.EventBus;
import net.minecraftforge.eventbus.api.listener.SubscribeEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;

public final class ModLoader {
	// Blocks come first for the block items, entity types before items for the spawn egg.
	private static final List<ResourceKey<?>> REGISTRY_ORDER =
			List.of(Registries.BLOCK, Registries.ENTITY_TYPE, Registries.ITEM, Registries.CREATIVE_MODE_TAB);

	public final Map<ResourceKey<?>, Object> registered = new LinkedHashMap<>();
	public final Map<ResourceKey<CreativeModeTab>, List<Item>> tabContents = new LinkedHashMap<>();
	public final SpawnPlacementRegisterEvent placements = new SpawnPlacementRegisterEvent();
	public final EntityRenderersEvent.RegisterRenderers renderers = new EntityRenderersEvent.RegisterRenderers();
	public final EntityRenderersEvent.RegisterLayerDefinitions layers = new EntityRenderersEvent.RegisterLayerDefinitions();

	@SuppressWarnings("unchecked")
	public ModLoader(Dist dist) throws Exception {
		ClassLoader classLoader = ModLoader.class.getClassLoader();
		URL modsToml = classLoader.getResource("META-INF/mods.toml");
		String modId = new Toml().read(modsToml.openStream()).getTables("mods").get(0).getString("modId");
		try (Reader lang = new InputStreamReader(
				classLoader.getResourceAsStream("assets/" + modId + "/lang/en_us.json"), StandardCharsets.UTF_8)) {
			Component.LANGUAGE.putAll(new Gson().<Map<String, String>>fromJson(lang, new TypeToken<Map<String, String>>() {}.getType()));
		}

		// The classes are scanned without loading them, so a side's classes are loaded only on that side.
		String modClass = null;
		List<String> subscribers = new ArrayList<>();
		try (Stream<Path> files = Files.walk(Path.of(modsToml.toURI()).getParent().getParent())) {
			for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) {
				ClassNode node = new ClassNode();
				new ClassReader(Files.readAllBytes(file)).accept(node, ClassReader.SKIP_CODE);
				for (AnnotationNode annotation : node.visibleAnnotations == null ? List.<AnnotationNode>of() : node.visibleAnnotations) {
					if (!annotation.desc.startsWith("Lnet/minecraftforge/fml/common/Mod")) {
						continue;
					}
					Map<String, Object> values = new HashMap<>();
					for (int i = 0; i < annotation.values.size(); i += 2) {
						values.put((String) annotation.values.get(i), annotation.values.get(i + 1));
					}
					if (annotation.desc.equals("Lnet/minecraftforge/fml/common/Mod;") && modId.equals(values.get("value"))) {
						modClass = node.name.replace('/', '.');
					}
					// A subscriber that names no side is loaded on both; each side named comes as {descriptor, name}.
					if (annotation.desc.equals("Lnet/minecraftforge/fml/common/Mod$EventBusSubscriber;") && modId.equals(values.get("modid"))
							&& (!values.containsKey("value") || ((List<String[]>) values.get("value")).stream().anyMatch(side -> side[1].equals(dist.name())))) {
						subscribers.add(node.name.replace('/', '.'));
					}
				}
			}
		}

		BusGroup modBusGroup = new BusGroup();
		Class.forName(Objects.requireNonNull(modClass, () -> "No @Mod class for " + modId))
				.getConstructor(FMLJavaModLoadingContext.class).newInstance(new FMLJavaModLoadingContext(modBusGroup));
		for (String name : subscribers) {
			for (Method method : Class.forName(name).getMethods()) {
				if (method.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(method.getModifiers())) {
					((EventBus<Object>) method.getParameterTypes()[0].getField("BUS").get(null)).addListener(event -> {
						try {
							method.invoke(null, event);
						} catch (ReflectiveOperationException e) {
							throw new IllegalStateException(e);
						}
					});
				}
			}
		}

		for (ResourceKey<?> registry : REGISTRY_ORDER) {
			for (DeferredRegister<?> register : modBusGroup.registers) {
				if (register.getRegistryKey() == registry) {
					register.run(registered);
				}
			}
		}
		EntityAttributeCreationEvent.BUS.post(new EntityAttributeCreationEvent());
		SpawnPlacementRegisterEvent.BUS.post(placements);

		List<ResourceKey<CreativeModeTab>> tabs = new ArrayList<>();
		for (var field : CreativeModeTabs.class.getFields()) {
			tabs.add((ResourceKey<CreativeModeTab>) field.get(null));
		}
		for (ResourceKey<?> key : registered.keySet()) {
			if (key.registry().equals(Registries.CREATIVE_MODE_TAB.location())) {
				tabs.add((ResourceKey<CreativeModeTab>) key);
			}
		}
		for (ResourceKey<CreativeModeTab> tab : tabs) {
			BuildCreativeModeTabContentsEvent event = new BuildCreativeModeTabContentsEvent(tab);
			BuildCreativeModeTabContentsEvent.BUS.post(event);
			tabContents.put(tab, event.items);
		}

		if (dist == Dist.CLIENT) {
			EntityRenderersEvent.RegisterLayerDefinitions.BUS.post(layers);
			EntityRenderersEvent.RegisterRenderers.BUS.post(renderers);
		}
	}

	@SuppressWarnings("unchecked")
	public <T extends Mob> MobRenderer<T, ?, ?> createRenderer(EntityType<T> type) {
		EntityRendererProvider<T> provider = (EntityRendererProvider<T>) renderers.renderers.get(type);
		return Objects.requireNonNull(provider, () -> "No renderer for " + type).create(new EntityRendererProvider.Context(layers.layers));
	}
}
