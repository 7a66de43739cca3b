// Stand-in for Minecraft's DataComponentType, with its saving codec and sync stream codec.
package net.minecraft.core.component;

import com.mojang.serialization.Codec;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;

public final class DataComponentType<T> {
  private Codec<T> codec;
  private StreamCodec<RegistryFriendlyByteBuf, T> streamCodec;

  public static <T> Builder<T> builder() {
    return new Builder<>();
  }

  public Codec<T> codec() {
    return codec;
  }

  public StreamCodec<RegistryFriendlyByteBuf, T> streamCodec() {
    return streamCodec;
  }

  public static final class Builder<T> {
    private final DataComponentType<T> type = new DataComponentType<>();

    public Builder<T> persistent(Codec<T> codec) {
      type.codec = codec;
      return this;
    }

    public Builder<T> networkSynchronized(StreamCodec<RegistryFriendlyByteBuf, T> streamCodec) {
      type.streamCodec = streamCodec;
      return this;
    }

    /**
     * Does nothing in this stub, and neither does cacheEncoding; in the game both change the type
     * that is built.
     */
    public Builder<T> ignoreSwapAnimation() {
      return this;
    }

    public Builder<T> cacheEncoding() {
      return this;
    }

    public DataComponentType<T> build() {
      return type;
    }
  }
}
