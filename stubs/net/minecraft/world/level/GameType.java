// Stand-in for Minecraft's GameType. The stand-in plays every mode by survival's rules.
package net.minecraft.world.level;

public enum GameType {
  SURVIVAL,
  CREATIVE
}
