// Stand-in for Minecraft's Potion: a brew's effects.
package net.minecraft.world.item.alchemy;

import java.util.List;
import java.util.Set;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.flag.FeatureFlagSet;

public class Potion {
  private final List<MobEffectInstance> effects;
  /**
   * This is always empty, so isEnabled holds for any flag set, unlike Minecraft, where a potion
   * may require flags.
   */
  private final Set<String> requiredFeatures = Set.of();

  public Potion(MobEffectInstance... effects) {
    this.effects = List.of(effects);
  }

  public List<MobEffectInstance> getEffects() {
    return effects;
  }

  public boolean isEnabled(FeatureFlagSet enabledFeatures) {
    return enabledFeatures.flags().containsAll(requiredFeatures);
  }
}
