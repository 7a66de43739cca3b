// Stand-in for Minecraft's Component: a piece of text, literal or translated, with a color and
// the components appended to it.
package net.minecraft.network.chat;

import java.util.List;

import net.minecraft.ChatFormatting;

import org.jspecify.annotations.Nullable;

public interface Component {
    /** The plain text, translated through the loaded language files. */
    String getString();

    /** The stand-in's style is only a color. */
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
