// Stand-in for Minecraft's ChatFormatting: the text colors the mod and the stand-in use.
package net.minecraft;

public enum ChatFormatting {
  DARK_GREEN,
  GRAY,
  BLUE,
  GREEN,
  RED,
  YELLOW
}
