// Stand-in for Minecraft's DamageTypeTags.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.damagesource.DamageType;

public final class DamageTypeTags {
  public static final TagKey<DamageType> IS_PLAYER_ATTACK =
      TagKey.create(Registries.DAMAGE_TYPE, Identifier.withDefaultNamespace("is_player_attack"));

  private DamageTypeTags() {}
}
