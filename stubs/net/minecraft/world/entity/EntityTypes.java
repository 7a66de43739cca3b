// Stand-in for Minecraft's EntityTypes: cows and players.
package net.minecraft.world.entity;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.animal.cow.Cow;
import net.minecraft.world.entity.player.Player;

public final class EntityTypes {
  /**
   * Max health sits on the type here, while the game reads it from each entity's attributes.
   */
  public static final EntityType<Cow> COW = register("cow", new EntityType<>(Cow::new, 0.9f, 1.4f, 10));
  public static final EntityType<Player> PLAYER = register("player", new EntityType<>(Player::new, 0.6f, 1.8f, 20));

  private static <T extends Entity> EntityType<T> register(String name, EntityType<T> type) {
    BuiltInRegistries.ENTITY_TYPE.register(Identifier.withDefaultNamespace(name), type);
    return type;
  }

  private EntityTypes() {}
}
