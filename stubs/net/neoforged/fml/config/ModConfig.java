// Stand-in for FML's ModConfig: a config spec registered by a mod, and the file it loads from.
package net.neoforged.fml.config;

import net.neoforged.neoforge.common.ModConfigSpec;

public record ModConfig(Type type, ModConfigSpec spec, String modId) {
  public String getFileName() {
    return modId + "-" + type.name().toLowerCase(java.util.Locale.ROOT) + ".toml";
  }

  public enum Type {
    COMMON,
    CLIENT,
    SERVER,
    STARTUP
  }
}
