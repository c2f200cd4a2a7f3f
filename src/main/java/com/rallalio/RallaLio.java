/*
 * Registers the mod's fire dragon entity, its skull and egg blocks, two meat foods, the block
 * items and a spawn egg, and a creative tab that lists them. Each entry is a lazy supplier held by
 * one of four deferred registers, and it runs only when the game fills the matching registry. The
 * constructor attaches those registers to the mod bus and adds listeners that supply dragon
 * attributes and spawn rules and place the items in vanilla creative tabs.
 */
package com.rallalio;

import com.rallalio.block.FireDragonEggBlock;
import com.rallalio.block.FireDragonSkullBlock;
import com.rallalio.entity.FireDragon;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.SpawnPlacementTypes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.SpawnEggItem;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.material.MapColor;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.entity.SpawnPlacementRegisterEvent;
import net.minecraftforge.eventbus.api.bus.BusGroup;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod(RallaLio.MODID)
public final class RallaLio {
	public static final String MODID = "rallalio";

	public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, MODID);
	public static final DeferredRegister<EntityType<?>> ENTITY_TYPES =
			DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, MODID);
	public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, MODID);
	public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS =
			DeferredRegister.create(Registries.CREATIVE_MODE_TAB, MODID);

	/**
	 * Hitbox is 6.5 blocks wide and 4.2 tall, with the eye 3.4 above the feet; tracking range 10
	 * counts chunks, so clients track the dragon up to about 160 blocks away.
	 */
	public static final RegistryObject<EntityType<FireDragon>> FIRE_DRAGON = ENTITY_TYPES.register("fire_dragon",
			() -> EntityType.Builder.of(FireDragon::new, MobCategory.MONSTER)
					.sized(6.5F, 4.2F)
					.eyeHeight(3.4F)
					.fireImmune()
					.clientTrackingRange(10)
					.build(ENTITY_TYPES.key("fire_dragon")));

	/**
	 * Single strength value sets both break time and explosion resistance to 1.0; noOcclusion
	 * keeps the partial shape from hiding neighbouring faces.
	 */
	public static final RegistryObject<Block> FIRE_DRAGON_SKULL = BLOCKS.register("fire_dragon_skull",
			() -> new FireDragonSkullBlock(BlockBehaviour.Properties.of()
					.setId(BLOCKS.key("fire_dragon_skull"))
					.mapColor(MapColor.SAND)
					.strength(1.0F)
					.sound(SoundType.BONE_BLOCK)
					.noOcclusion()));

	/**
	 * Takes 3.0 to break and resists explosions at 9.0; every state emits light level 7.
	 */
	public static final RegistryObject<Block> FIRE_DRAGON_EGG = BLOCKS.register("fire_dragon_egg",
			() -> new FireDragonEggBlock(BlockBehaviour.Properties.of()
					.setId(BLOCKS.key("fire_dragon_egg"))
					.mapColor(MapColor.COLOR_RED)
					.strength(3.0F, 9.0F)
					.lightLevel(s -> 7)
					.noOcclusion()));

	/**
	 * Saturation is nutrition × modifier × 2, so this restores 5 hunger and 5 × 0.4 × 2 = 4.0
	 * saturation.
	 */
	public static final RegistryObject<Item> DRAGON_MEAT = ITEMS.register("dragon_meat",
			() -> new Item(new Item.Properties()
					.setId(ITEMS.key("dragon_meat"))
					.food(new FoodProperties.Builder()
							.nutrition(5)
							.saturationModifier(0.4F)
							.build())));

	/**
	 * Restores 10 hunger and 10 × 0.9 × 2 = 18.0 saturation, double the raw meat's hunger.
	 */
	public static final RegistryObject<Item> COOKED_DRAGON_MEAT = ITEMS.register("cooked_dragon_meat",
			() -> new Item(new Item.Properties()
					.setId(ITEMS.key("cooked_dragon_meat"))
					.food(new FoodProperties.Builder()
							.nutrition(10)
							.saturationModifier(0.9F)
							.build())));

	/**
	 * Calls FIRE_DRAGON_SKULL.get() inside the supplier, so the block registry must already be
	 * filled when items register; equippable lets the skull be worn in the head slot.
	 */
	public static final RegistryObject<Item> FIRE_DRAGON_SKULL_ITEM = ITEMS.register("fire_dragon_skull",
			() -> new BlockItem(FIRE_DRAGON_SKULL.get(),
					new Item.Properties()
							.setId(ITEMS.key("fire_dragon_skull"))
							.useBlockDescriptionPrefix()
							.rarity(Rarity.RARE)
							.equippable(EquipmentSlot.HEAD)));

	public static final RegistryObject<Item> FIRE_DRAGON_EGG_ITEM = ITEMS.register("fire_dragon_egg",
			() -> new BlockItem(FIRE_DRAGON_EGG.get(),
					new Item.Properties()
							.setId(ITEMS.key("fire_dragon_egg"))
							.useBlockDescriptionPrefix()
							.rarity(Rarity.EPIC)));

	/**
	 * Binds the egg to FIRE_DRAGON inside the supplier, so the entity type must be registered
	 * before this item is built.
	 */
	public static final RegistryObject<Item> FIRE_DRAGON_SPAWN_EGG = ITEMS.register("fire_dragon_spawn_egg",
			() -> new SpawnEggItem(new Item.Properties()
					.setId(ITEMS.key("fire_dragon_spawn_egg"))
					.spawnEgg(FIRE_DRAGON.get())));

	/**
	 * Placed after the combat tab; the icon is resolved lazily so the spawn egg exists before it
	 * is drawn.
	 */
	public static final RegistryObject<CreativeModeTab> DRAGON_TAB = CREATIVE_MODE_TABS.register("dragon_tab",
			() -> CreativeModeTab.builder()
					.title(Component.translatable("itemGroup.rallalio.dragon_tab"))
					.withTabsBefore(CreativeModeTabs.COMBAT)
					.icon(() -> FIRE_DRAGON_SPAWN_EGG.get().getDefaultInstance())
					.displayItems((params, output) -> {
						// Call order here sets the order the items appear in the tab.
						output.accept(FIRE_DRAGON_SPAWN_EGG.get());
						output.accept(DRAGON_MEAT.get());
						output.accept(COOKED_DRAGON_MEAT.get());
						output.accept(FIRE_DRAGON_SKULL_ITEM.get());
						output.accept(FIRE_DRAGON_EGG_ITEM.get());
					})
					.build());

	/**
	 * Each deferred register must be attached here, before registry events fire, or its entries
	 * are never added.
	 */
	public RallaLio(FMLJavaModLoadingContext context) {
		BusGroup modBusGroup = context.getModBusGroup();

		BLOCKS.register(modBusGroup);
		ENTITY_TYPES.register(modBusGroup);
		ITEMS.register(modBusGroup);
		CREATIVE_MODE_TABS.register(modBusGroup);

		EntityAttributeCreationEvent.BUS.addListener(RallaLio::onEntityAttributeCreation);
		SpawnPlacementRegisterEvent.BUS.addListener(RallaLio::onSpawnPlacementRegister);
		BuildCreativeModeTabContentsEvent.BUS.addListener(RallaLio::addCreative);
	}

	/**
	 * Supplies the dragon's attribute map, built from FireDragon.createAttributes, so the living
	 * entity can be created.
	 */
	private static void onEntityAttributeCreation(EntityAttributeCreationEvent event) {
		event.put(FIRE_DRAGON.get(), FireDragon.createAttributes().build());
	}

	/**
	 * Dragons spawn on solid ground at the top of the heightmap that ignores leaves, under
	 * surface-monster light rules; REPLACE discards any placement already set for this type.
	 */
	private static void onSpawnPlacementRegister(SpawnPlacementRegisterEvent event) {
		event.register(FIRE_DRAGON.get(),
				SpawnPlacementTypes.ON_GROUND,
				Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
				Monster::checkSurfaceMonstersSpawnRules,
				SpawnPlacementRegisterEvent.Operation.REPLACE);
	}

	/**
	 * Also lists the mod's items in matching vanilla tabs, so each appears both there and in the
	 * dragon tab; each branch returns since a tab key matches only one.
	 */
	private static void addCreative(BuildCreativeModeTabContentsEvent event) {
		if (event.getTabKey() == CreativeModeTabs.SPAWN_EGGS) {
			event.accept(FIRE_DRAGON_SPAWN_EGG);
			return;
		}
		if (event.getTabKey() == CreativeModeTabs.FOOD_AND_DRINKS) {
			event.accept(DRAGON_MEAT);
			event.accept(COOKED_DRAGON_MEAT);
			return;
		}
		if (event.getTabKey() == CreativeModeTabs.FUNCTIONAL_BLOCKS) {
			event.accept(FIRE_DRAGON_SKULL_ITEM);
			event.accept(FIRE_DRAGON_EGG_ITEM);
		}
	}
}
