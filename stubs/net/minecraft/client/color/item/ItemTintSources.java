// Stand-in for Minecraft's ItemTintSources: tint source codecs by type.
package net.minecraft.client.color.item;

import com.google.gson.JsonObject;
import com.mojang.serialization.MapCodec;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.Identifier;

public final class ItemTintSources {
  /**
   * Only the constant type is mapped here, whereas the game also maps tint sources such as dye,
   * grass and potion.
   */
  public static final Map<Identifier, MapCodec<? extends ItemTintSource>> ID_MAPPER =
      new HashMap<>(Map.of(Identifier.withDefaultNamespace("constant"), Constant.MAP_CODEC));

  public static ItemTintSource decode(JsonObject json) {
    var type = Identifier.parse(json.get("type").getAsString());
    var codec = ID_MAPPER.get(type);
    if (codec == null) throw new IllegalArgumentException("Unknown tint source type " + type);
    return codec.decode(json);
  }

  private ItemTintSources() {}
}
