// Stand-in for Minecraft's DamageSource: a type, the entity to blame and the one that struck.
package net.minecraft.world.damagesource;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;

import org.jspecify.annotations.Nullable;

public class DamageSource {
  private final Holder<DamageType> type;
  private final @Nullable Entity directEntity;
  private final @Nullable Entity causingEntity;

  public DamageSource(Holder<DamageType> type, @Nullable Entity entity) {
    this(type, entity, entity);
  }

  public DamageSource(Holder<DamageType> type, @Nullable Entity directEntity, @Nullable Entity causingEntity) {
    this.type = type;
    this.directEntity = directEntity;
    this.causingEntity = causingEntity;
  }

  public @Nullable Entity getEntity() {
    return causingEntity;
  }

  public @Nullable Entity getDirectEntity() {
    return directEntity;
  }

  public @Nullable ItemStack getWeaponItem() {
    return directEntity == null ? null : directEntity.getWeaponItem();
  }

  public boolean is(TagKey<DamageType> tag) {
    return type.is(tag);
  }

  public boolean is(ResourceKey<DamageType> key) {
    return type.is(key);
  }
}
