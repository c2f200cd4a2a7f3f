// Stand-in for the game's mod loader.
package net.minecraftforge.fml;

import java.io.InputStream;
import java.lang.reflect.*;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.stream.Stream;

import com.google.gson.Gson;
import com.moandjiezana.toml.Toml;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.*;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.*;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.entity.*;
import net.minecraftforge.eventbus.api.bus.*;
import net.minecraftforge.eventbus.api.listener.SubscribeEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;

public final class ModLoader {
	// Blocks before the block items, entity types before the spawn egg.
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
		// Reads only the first mods table, while Forge loads every mod that a mods.toml lists.
		String modId = new Toml().read(modsToml.openStream()).getTables("mods").get(0).getString("modId");
		// Loads only the en_us file, where the game also loads the selected language over it.
		try (InputStream lang = classLoader.getResourceAsStream("assets/" + modId + "/lang/en_us.json")) {
			Component.LANGUAGE.putAll(new Gson().fromJson(new String(lang.readAllBytes(), StandardCharsets.UTF_8), Map.class));
		}

		// Scanned, not loaded, so a side's classes load only on that side.
		String modClass = null;
		List<String> subscribers = new ArrayList<>();
		try (Stream<Path> files = Files.walk(Path.of(modsToml.toURI()).getParent().getParent())) {
			for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) {
				ClassNode node = new ClassNode();
				new ClassReader(Files.readAllBytes(file)).accept(node, ClassReader.SKIP_CODE);
				for (AnnotationNode annotation : node.visibleAnnotations == null ? List.<AnnotationNode>of() : node.visibleAnnotations) {
					// Names and values alternate; a side is {descriptor, name}, and naming none means both.
					List<Object> values = annotation.values;
					if (annotation.desc.equals("Lnet/minecraftforge/fml/common/Mod;") && values.contains(modId)) {
						modClass = node.name.replace('/', '.');
					}
					if (annotation.desc.equals("Lnet/minecraftforge/fml/common/Mod$EventBusSubscriber;") && values.contains(modId) && (!values.contains("value")
							|| ((List<String[]>) values.get(values.indexOf("value") + 1)).stream().anyMatch(side -> side[1].equals(dist.name())))) {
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

		// Runs deferred registers for just the four registries in REGISTRY_ORDER, where Forge
		// fires registration for every registry.
		for (ResourceKey<?> registry : REGISTRY_ORDER) {
			for (DeferredRegister<?> register : modBusGroup.registers) {
				if (register.registry == registry) {
					register.run(registered);
				}
			}
		}
		EntityAttributeCreationEvent.BUS.post(new EntityAttributeCreationEvent());
		SpawnPlacementRegisterEvent.BUS.post(placements);

		// Only the tabs in this stub's CreativeModeTabs and the mod's own tabs get a contents
		// event, where Forge fires one for every registered tab.
		List<ResourceKey<CreativeModeTab>> tabs = new ArrayList<>();
		for (Field field : CreativeModeTabs.class.getFields()) {
			tabs.add((ResourceKey<CreativeModeTab>) field.get(null));
		}
		registered.keySet().stream().filter(key -> key.registry().equals(Registries.CREATIVE_MODE_TAB.location()))
				.forEach(key -> tabs.add((ResourceKey<CreativeModeTab>) key));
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
}
