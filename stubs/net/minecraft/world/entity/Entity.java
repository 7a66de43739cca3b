// Stand-in for Minecraft's Entity: a thing in a level with an id, a position and a size.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.jspecify.annotations.Nullable;

public abstract class Entity {
  private final EntityType<?> type;
  private final Level level;
  private final UUID uuid = UUID.randomUUID();
  private double x;
  private double y;
  private double z;

  protected Entity(EntityType<?> type, Level level) {
    this.type = type;
    this.level = level;
  }

  public EntityType<?> getType() {
    return type;
  }

  public Level level() {
    return level;
  }

  public UUID getUUID() {
    return uuid;
  }

  public void setPos(double x, double y, double z) {
    this.x = x;
    this.y = y;
    this.z = z;
  }

  public double getX() {
    return x;
  }

  public double getY() {
    return y;
  }

  public double getZ() {
    return z;
  }

  public float getBbWidth() {
    return type.width();
  }

  public float getBbHeight() {
    return type.height();
  }

  public @Nullable ItemStack getWeaponItem() {
    return null;
  }
}
