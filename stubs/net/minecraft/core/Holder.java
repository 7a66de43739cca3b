// Stand-in for Minecraft's Holder: a registered value with its key and the tags it is in.
package net.minecraft.core;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;

public interface Holder<T> {
  T value();

  boolean is(TagKey<T> tag);

  boolean is(ResourceKey<T> key);

  final class Reference<T> implements Holder<T> {
    private final ResourceKey<T> key;
    private final T value;
    /**
     * An unbound tag set here just makes is(TagKey) answer false. In the game, asking a reference
     * whose tags were never bound throws.
     */
    final Set<TagKey<T>> tags = new HashSet<>();

    Reference(ResourceKey<T> key, T value) {
      this.key = key;
      this.value = value;
    }

    public ResourceKey<T> key() {
      return key;
    }

    @Override
    public T value() {
      return value;
    }

    @Override
    public boolean is(TagKey<T> tag) {
      return tags.contains(tag);
    }

    @Override
    public boolean is(ResourceKey<T> other) {
      return key.equals(other);
    }
  }
}
