// Stand-in for Minecraft's UUIDUtil: a UUID as its string form, or as two longs on the wire.
package net.minecraft.core;

import com.mojang.serialization.Codec;

import java.util.UUID;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;

public final class UUIDUtil {
  public static final Codec<UUID> CODEC = Codec.STRING.xmap(UUID::fromString, UUID::toString);
  public static final StreamCodec<RegistryFriendlyByteBuf, UUID> STREAM_CODEC = StreamCodec.of((buffer, uuid) -> {
    buffer.writeLong(uuid.getMostSignificantBits());
    buffer.writeLong(uuid.getLeastSignificantBits());
  }, buffer -> new UUID(buffer.readLong(), buffer.readLong()));

  private UUIDUtil() {}
}
