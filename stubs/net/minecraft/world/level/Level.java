// Stand-in for Minecraft's Level: a world's random source and registries.
package net.minecraft.world.level;

import java.util.Random;

import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.BuiltInRegistries;

public abstract class Level {
  private final Random random = new Random();

  public Random getRandom() {
    return random;
  }

  public RegistryAccess registryAccess() {
    return BuiltInRegistries.ACCESS;
  }
}
