// Stand-in for Minecraft's RegistryAccess: finds a registry by its key.
package net.minecraft.core;

import java.util.Map;
import java.util.Optional;

import net.minecraft.resources.ResourceKey;

/**
 * Here this is a concrete class over a fixed map, whereas in the game RegistryAccess is an
 * interface.
 */
public final class RegistryAccess {
  private final Map<ResourceKey<?>, Registry<?>> registries;

  public RegistryAccess(Map<ResourceKey<?>, Registry<?>> registries) {
    this.registries = registries;
  }

  @SuppressWarnings("unchecked")
  public <T> Optional<Registry<T>> lookup(ResourceKey<? extends Registry<? extends T>> key) {
    return Optional.ofNullable((Registry<T>) registries.get(key));
  }

  public <T> Registry<T> lookupOrThrow(ResourceKey<? extends Registry<? extends T>> key) {
    return this.<T>lookup(key).orElseThrow(() -> new IllegalStateException("Missing registry " + key));
  }
}
