// Stand-in for Minecraft's Component: literal or translated text, a color and appended parts.
package net.minecraft.network.chat;

import java.util.List;

import net.minecraft.ChatFormatting;

import org.jspecify.annotations.Nullable;

public interface Component {
  String getString();

  @Nullable ChatFormatting getStyle();

  List<Component> getSiblings();

  static MutableComponent literal(String text) {
    return new MutableComponent(text, false, List.of());
  }

  static MutableComponent translatable(String key, Object... args) {
    return new MutableComponent(key, true, List.of(args));
  }

  static MutableComponent empty() {
    return literal("");
  }
}
