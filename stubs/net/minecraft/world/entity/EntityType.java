// Stand-in for Minecraft's EntityType: how to make an entity, its size and its health.
package net.minecraft.world.entity;

import java.util.function.BiFunction;

import net.minecraft.world.level.Level;

public record EntityType<T extends Entity>(BiFunction<EntityType<T>, Level, T> factory, float width, float height,
    float maxHealth) {
  public T create(Level level) {
    return factory.apply(this, level);
  }
}
