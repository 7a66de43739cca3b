// Stand-in for Minecraft's ByteBufCodecs: the few stream codecs the mod uses.
package net.minecraft.network.codec;

import java.util.Optional;

import net.minecraft.network.RegistryFriendlyByteBuf;

public interface ByteBufCodecs {
  StreamCodec<RegistryFriendlyByteBuf, Integer> VAR_INT =
      StreamCodec.of(RegistryFriendlyByteBuf::writeVarInt, RegistryFriendlyByteBuf::readVarInt);
  StreamCodec<RegistryFriendlyByteBuf, Float> FLOAT =
      StreamCodec.of(RegistryFriendlyByteBuf::writeFloat, RegistryFriendlyByteBuf::readFloat);
  /**
   * This stub puts no length limit on strings; the game's STRING_UTF8 rejects strings over 32767
   * characters.
   */
  StreamCodec<RegistryFriendlyByteBuf, String> STRING_UTF8 =
      StreamCodec.of(RegistryFriendlyByteBuf::writeUtf, RegistryFriendlyByteBuf::readUtf);

  static <B extends RegistryFriendlyByteBuf, V> StreamCodec<B, Optional<V>> optional(StreamCodec<B, V> codec) {
    return StreamCodec.of((buffer, value) -> {
      buffer.writeBoolean(value.isPresent());
      value.ifPresent(present -> codec.encode(buffer, present));
    }, buffer -> buffer.readBoolean() ? Optional.of(codec.decode(buffer)) : Optional.empty());
  }
}
