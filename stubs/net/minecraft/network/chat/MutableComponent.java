// Stand-in for Minecraft's MutableComponent: the one kind of Component the stand-in builds.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import net.minecraft.ChatFormatting;
import net.minecraft.locale.Language;

import org.jspecify.annotations.Nullable;

public final class MutableComponent implements Component {
  private final String text;
  private final boolean translatable;
  private final List<Object> args;
  /**
   * The style is a single formatting, and withStyle replaces it; in the game a style combines
   * color, bold and other formats, and withStyle merges into it.
   */
  private @Nullable ChatFormatting style;
  private final List<Component> siblings = new ArrayList<>();

  MutableComponent(String text, boolean translatable, List<Object> args) {
    this.text = text;
    this.translatable = translatable;
    this.args = args;
  }

  public @Nullable String getKey() {
    return translatable ? text : null;
  }

  public List<Object> getArgs() {
    return args;
  }

  public MutableComponent withStyle(ChatFormatting style) {
    this.style = style;
    return this;
  }

  public MutableComponent append(Component sibling) {
    siblings.add(sibling);
    return this;
  }

  @Override
  public @Nullable ChatFormatting getStyle() {
    return style;
  }

  @Override
  public List<Component> getSiblings() {
    return siblings;
  }

  @Override
  public String getString() {
    var result = new StringBuilder(translatable ? translate() : text);
    siblings.forEach(sibling -> result.append(sibling.getString()));
    return result.toString();
  }

  /** %s and %1$s take the arguments; a key with no translation, or a bad format, shows the key, as the game does. */
  private String translate() {
    try {
      return String.format(Language.getOrDefault(text),
          args.stream().map(arg -> arg instanceof Component component ? component.getString() : arg).toArray());
    } catch (java.util.IllegalFormatException e) {
      return text;
    }
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof MutableComponent other && text.equals(other.text) && translatable == other.translatable
        && args.equals(other.args) && style == other.style && siblings.equals(other.siblings);
  }

  @Override
  public int hashCode() {
    return Objects.hash(text, translatable, args, style, siblings);
  }
}
