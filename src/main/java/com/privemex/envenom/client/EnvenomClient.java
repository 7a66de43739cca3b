/*
 * Client-only mod entry point. The constructor installs NeoForge's generic configuration screen
 * for the mod, and a static event subscriber registers the coating tint source.
 */
package com.privemex.envenom.client;

import com.privemex.envenom.Envenom;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.event.RegisterColorHandlersEvent;
import net.neoforged.neoforge.client.gui.ConfigurationScreen;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;

@Mod(value = Envenom.MODID, dist = Dist.CLIENT)
@EventBusSubscriber(modid = Envenom.MODID, value = Dist.CLIENT)
public class EnvenomClient {
  public EnvenomClient(ModContainer container) {
    // config screen wiring
    container.registerExtensionPoint(IConfigScreenFactory.class, ConfigurationScreen::new);
  }

  @SubscribeEvent
  static void registerItemTintSources(RegisterColorHandlersEvent.ItemTintSources event) {
    // Item model files refer to the tint source by this id, envenom:coating, so it has to match
    // the name used in those models.
    event.register(Envenom.id("coating"), CoatingTintSource.MAP_CODEC);
  }
}
