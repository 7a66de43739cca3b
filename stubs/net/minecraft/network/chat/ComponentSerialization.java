// Stand-in for Minecraft's ComponentSerialization: components as JSON, and as JSON text on the wire.
package net.minecraft.network.chat;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.mojang.serialization.Codec;

import java.util.Locale;

import net.minecraft.ChatFormatting;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;

public final class ComponentSerialization {
  public static final Codec<Component> CODEC = Codec.of(ComponentSerialization::encode, ComponentSerialization::decode);
  /**
   * Sends the component as JSON text in a UTF-8 string; the game sends components as NBT on the
   * wire.
   */
  public static final StreamCodec<RegistryFriendlyByteBuf, Component> STREAM_CODEC = ByteBufCodecs.STRING_UTF8.map(
      json -> CODEC.decode(JsonParser.parseString(json)), component -> CODEC.encode(component).toString());

  private static JsonElement encode(Component component) {
    var mutable = (MutableComponent) component;
    if (mutable.getKey() == null && mutable.getStyle() == null && mutable.getSiblings().isEmpty()) {
      return new JsonPrimitive(mutable.getString());
    }
    var json = new JsonObject();
    if (mutable.getKey() != null) {
      json.addProperty("translate", mutable.getKey());
      var with = new JsonArray();
      mutable.getArgs().forEach(arg -> with.add(arg instanceof Component argument ? encode(argument)
          : new JsonPrimitive(String.valueOf(arg))));
      if (!with.isEmpty()) json.add("with", with);
    } else {
      json.addProperty("text", mutable.getString());
    }
    // Only named formatting colors are written and read, so a hex color makes valueOf throw on
    // decode; the game also accepts hex colors.
    if (mutable.getStyle() != null) json.addProperty("color", mutable.getStyle().name().toLowerCase(Locale.ROOT));
    var extra = new JsonArray();
    mutable.getSiblings().forEach(sibling -> extra.add(encode(sibling)));
    if (!extra.isEmpty()) json.add("extra", extra);
    return json;
  }

  private static Component decode(JsonElement element) {
    if (element.isJsonPrimitive()) return Component.literal(element.getAsString());
    var json = element.getAsJsonObject();
    MutableComponent component;
    if (json.has("translate")) {
      var with = json.has("with") ? json.getAsJsonArray("with").asList() : java.util.List.<JsonElement>of();
      component = Component.translatable(json.get("translate").getAsString(), with.stream()
          .map(arg -> arg.isJsonPrimitive() ? arg.getAsString() : decode(arg)).toArray());
    } else {
      component = Component.literal(json.get("text").getAsString());
    }
    if (json.has("color")) component.withStyle(ChatFormatting.valueOf(json.get("color").getAsString().toUpperCase(Locale.ROOT)));
    if (json.has("extra")) json.getAsJsonArray("extra").forEach(sibling -> component.append(decode(sibling)));
    return component;
  }

  private ComponentSerialization() {}
}
