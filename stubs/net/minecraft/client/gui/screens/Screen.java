// Stand-in for Minecraft's Screen: a menu the client shows. Nothing is drawn.
package net.minecraft.client.gui.screens;

public class Screen {}
