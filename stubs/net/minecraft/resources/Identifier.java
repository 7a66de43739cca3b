// Stand-in for Minecraft's Identifier: a namespaced id such as minecraft:iron_sword.
package net.minecraft.resources;

import com.mojang.serialization.Codec;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;

public record Identifier(String namespace, String path) {
  public static final Codec<Identifier> CODEC = Codec.STRING.xmap(Identifier::parse, Identifier::toString);
  public static final StreamCodec<RegistryFriendlyByteBuf, Identifier> STREAM_CODEC =
      ByteBufCodecs.STRING_UTF8.map(Identifier::parse, Identifier::toString);

  public static Identifier fromNamespaceAndPath(String namespace, String path) {
    return new Identifier(namespace, path);
  }

  public static Identifier withDefaultNamespace(String path) {
    return new Identifier("minecraft", path);
  }

  /**
   * Nothing checks the characters here, so "a:b:c" gives namespace a and path b:c, which the game
   * rejects as an invalid id.
   */
  public static Identifier parse(String id) {
    int colon = id.indexOf(':');
    return colon < 0 ? withDefaultNamespace(id) : new Identifier(id.substring(0, colon), id.substring(colon + 1));
  }

  public String getNamespace() {
    return namespace;
  }

  public String getPath() {
    return path;
  }

  @Override
  public String toString() {
    return namespace + ":" + path;
  }
}
