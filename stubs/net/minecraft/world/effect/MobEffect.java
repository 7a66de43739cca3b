// Stand-in for Minecraft's MobEffect: an effect's color, whether it helps, and whether it is instant.
package net.minecraft.world.effect;

import net.minecraft.core.registries.BuiltInRegistries;

public class MobEffect {
  private final boolean beneficial;
  private final int color;
  private final boolean instantenous;

  /**
   * The game builds an effect from a MobEffectCategory and a color. Here, helpfulness and
   * instantness are plain constructor flags.
   */
  public MobEffect(boolean beneficial, int color, boolean instantenous) {
    this.beneficial = beneficial;
    this.color = color;
    this.instantenous = instantenous;
  }

  public String getDescriptionId() {
    var id = BuiltInRegistries.MOB_EFFECT.getKey(this);
    return "effect." + id.getNamespace() + "." + id.getPath();
  }

  public boolean isBeneficial() {
    return beneficial;
  }

  public int getColor() {
    return color;
  }

  public boolean isInstantenous() {
    return instantenous;
  }
}
