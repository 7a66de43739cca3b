// Stand-in for Minecraft's registries: values by id, in registration order, with their tags.
package net.minecraft.core;

import com.mojang.serialization.Codec;

import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Stream;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;

import org.jspecify.annotations.Nullable;

public class Registry<T> {
  private final ResourceKey<? extends Registry<T>> key;
  private final Map<Identifier, Holder.Reference<T>> byId = new LinkedHashMap<>();
  private final Map<T, Holder.Reference<T>> byValue = new IdentityHashMap<>();

  public Registry(ResourceKey<? extends Registry<T>> key) {
    this.key = key;
  }

  public ResourceKey<? extends Registry<T>> key() {
    return key;
  }

  public Holder.Reference<T> register(Identifier id, T value) {
    if (byId.containsKey(id)) throw new IllegalStateException("Duplicate id " + id + " in " + key.identifier());
    var holder = new Holder.Reference<>(ResourceKey.create(key, id), value);
    byId.put(id, holder);
    byValue.put(value, holder);
    return holder;
  }

  public @Nullable Identifier getKey(T value) {
    var holder = byValue.get(value);
    return holder == null ? null : holder.key().identifier();
  }

  public Optional<Holder.Reference<T>> get(Identifier id) {
    return Optional.ofNullable(byId.get(id));
  }

  /**
   * A value that was never registered gives null in this stub, unlike the game, which wraps it in
   * a direct holder.
   */
  public Holder.@Nullable Reference<T> wrapAsHolder(T value) {
    return byValue.get(value);
  }

  public Holder.Reference<T> getOrThrow(ResourceKey<T> key) {
    return get(key.identifier()).orElseThrow(() -> new IllegalStateException("Missing key " + key));
  }

  public Stream<Holder.Reference<T>> listElements() {
    return byId.values().stream();
  }

  public void bindTag(TagKey<T> tag, Collection<T> values) {
    values.forEach(value -> byValue.get(value).tags.add(tag));
  }

  public Codec<Holder<T>> holderByNameCodec() {
    return Identifier.CODEC.xmap(this::getOrThrowById, this::idOf);
  }

  public Codec<T> byNameCodec() {
    return holderByNameCodec().xmap(Holder::value, this::wrapAsHolder);
  }

  public StreamCodec<RegistryFriendlyByteBuf, Holder<T>> holderStreamCodec() {
    return Identifier.STREAM_CODEC.map(this::getOrThrowById, this::idOf);
  }

  private Identifier idOf(Holder<T> holder) {
    return ((Holder.Reference<T>) holder).key().identifier();
  }

  private Holder<T> getOrThrowById(Identifier id) {
    return get(id).orElseThrow(() -> new IllegalArgumentException("Unknown " + key.identifier() + " " + id));
  }
}
