// Stand-in for NeoForge's ConfigurationScreen: the generic screen that lists a mod's configs for
// editing. Nothing is drawn; it holds the configs it would list.
package net.neoforged.neoforge.client.gui;

import java.util.List;

import net.minecraft.client.gui.screens.Screen;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.config.ModConfig;

import org.jspecify.annotations.Nullable;

public class ConfigurationScreen extends Screen {
    private final ModContainer mod;

    public ConfigurationScreen(ModContainer mod, @Nullable Screen parent) {
        super(parent);
        this.mod = mod;
    }

    public ModContainer getMod() {
        return mod;
    }

    public List<ModConfig> getConfigs() {
        return mod.getConfigs();
    }
}
