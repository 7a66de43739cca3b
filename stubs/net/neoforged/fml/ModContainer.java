// Stand-in for FML's ModContainer: one loaded mod, its configs and its extension points.
package net.neoforged.fml;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.ModConfigSpec;

public class ModContainer {
  private final String modId;
  private final List<ModConfig> configs = new ArrayList<>();
  private final Map<Class<?>, Object> extensionPoints = new HashMap<>();

  public ModContainer(String modId) {
    this.modId = modId;
  }

  public void registerConfig(ModConfig.Type type, ModConfigSpec spec) {
    configs.add(new ModConfig(type, spec, modId));
  }

  public List<ModConfig> getConfigs() {
    return configs;
  }

  public <T> void registerExtensionPoint(Class<T> point, T extension) {
    extensionPoints.put(point, extension);
  }

  public <T> Optional<T> getCustomExtension(Class<T> point) {
    return Optional.ofNullable(point.cast(extensionPoints.get(point)));
  }
}
