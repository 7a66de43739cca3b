// Stand-in for Minecraft's Screen: a menu the client shows. Nothing is drawn.
package net.minecraft.client.gui.screens;

import org.jspecify.annotations.Nullable;

public class Screen {
    private final @Nullable Screen parent;

    protected Screen(@Nullable Screen parent) {
        this.parent = parent;
    }

    /** The screen to go back to. */
    public @Nullable Screen getParent() {
        return parent;
    }
}
