// Stand-in for NeoForge's Dist: which physical side is running.
package net.neoforged.api.distmarker;

public enum Dist {
  CLIENT,
  DEDICATED_SERVER
}
