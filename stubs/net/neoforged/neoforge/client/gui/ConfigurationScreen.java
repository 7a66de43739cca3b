// Stand-in for NeoForge's ConfigurationScreen, made for one mod. Nothing is drawn.
package net.neoforged.neoforge.client.gui;

import net.minecraft.client.gui.screens.Screen;
import net.neoforged.fml.ModContainer;

import org.jspecify.annotations.Nullable;

public class ConfigurationScreen extends Screen {
  private final ModContainer mod;

  public ConfigurationScreen(ModContainer mod, @Nullable Screen parent) {
    this.mod = mod;
  }

  public ModContainer getMod() {
    return mod;
  }
}
