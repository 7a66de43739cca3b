// Stand-in for NeoForge's DeferredHolder; reading it before its register has run throws.
package net.neoforged.neoforge.registries;

import java.util.function.Supplier;

import net.minecraft.resources.ResourceKey;

import org.jspecify.annotations.Nullable;

/**
 * Filled only by bind, not by registry lookup as in NeoForge.
 */
public class DeferredHolder<R, T extends R> implements Supplier<T> {
  private final ResourceKey<R> key;
  private @Nullable T value;

  protected DeferredHolder(ResourceKey<R> key) {
    this.key = key;
  }

  public ResourceKey<R> getKey() {
    return key;
  }

  void bind(T value) {
    this.value = value;
  }

  @Override
  public T get() {
    if (value == null) throw new NullPointerException("Trying to access unbound value: " + key.identifier());
    return value;
  }
}
