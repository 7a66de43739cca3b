// Stand-in for Minecraft's DamageTypes, with the is_player_attack tag.
package net.minecraft.world.damagesource;

import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.DamageTypeTags;

public final class DamageTypes {
  public static final ResourceKey<DamageType> PLAYER_ATTACK = register("player_attack", "player");
  public static final ResourceKey<DamageType> MOB_ATTACK = register("mob_attack", "mob");
  public static final ResourceKey<DamageType> MOB_ATTACK_NO_AGGRO = register("mob_attack_no_aggro", "mob");
  public static final ResourceKey<DamageType> THORNS = register("thorns", "thorns");

  static {
    var registry = BuiltInRegistries.DAMAGE_TYPE;
    registry.bindTag(DamageTypeTags.IS_PLAYER_ATTACK, List.of(registry.getOrThrow(PLAYER_ATTACK).value()));
  }

  private static ResourceKey<DamageType> register(String name, String msgId) {
    var key = ResourceKey.create(Registries.DAMAGE_TYPE, Identifier.withDefaultNamespace(name));
    // Registers into a built-in registry when the class loads. In Minecraft, damage types are
    // data-driven and come from the level's registry access.
    BuiltInRegistries.DAMAGE_TYPE.register(key.identifier(), new DamageType(msgId));
    return key;
  }

  private DamageTypes() {}
}
