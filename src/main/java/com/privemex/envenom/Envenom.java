/*
 * Mod entry point. The constructor adds the mod's component, item, creative-tab and
 * recipe-serializer registries and the game tests to the mod event bus, then registers the server
 * config spec. id() builds identifiers in the mod's own namespace.
 */
package com.privemex.envenom;

import com.mojang.logging.LogUtils;
import com.privemex.envenom.component.EnvenomComponents;
import com.privemex.envenom.item.EnvenomCreativeTabs;
import com.privemex.envenom.item.EnvenomItems;
import com.privemex.envenom.recipe.EnvenomRecipes;
import com.privemex.envenom.test.EnvenomGameTests;

import net.minecraft.resources.Identifier;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;

import org.slf4j.Logger;

@Mod("envenom")
public class Envenom {
  public static final String MODID = "envenom";
  public static final Logger LOGGER = LogUtils.getLogger();

  public Envenom(IEventBus modEventBus, ModContainer modContainer) {
    EnvenomComponents.REGISTRY.register(modEventBus);
    EnvenomItems.ITEMS.register(modEventBus);
    EnvenomCreativeTabs.TABS.register(modEventBus);
    EnvenomRecipes.SERIALIZERS.register(modEventBus);
    EnvenomGameTests.register(modEventBus);

    modContainer.registerConfig(ModConfig.Type.SERVER, EnvenomConfig.SPEC);
  }

  /**
   * For example, id("coatable") yields envenom:coatable, the identifier behind the coatable item
   * tag.
   */
  public static Identifier id(String path) {
    return Identifier.fromNamespaceAndPath(MODID, path);
  }
}
