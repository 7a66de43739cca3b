// Stand-in for NeoForge's LivingDamageEvent: Post follows damage that was dealt to an entity.
package net.neoforged.neoforge.event.entity.living;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.neoforged.bus.api.Event;

/**
 * Extends Event, not LivingEvent as in NeoForge; Post takes fixed amounts, not a damage container.
 */
public abstract class LivingDamageEvent extends Event {
  public static class Post extends LivingDamageEvent {
    private final LivingEntity entity;
    private final DamageSource source;
    private final float blockedDamage;
    private final float healthDamage;

    public Post(LivingEntity entity, DamageSource source, float blockedDamage, float healthDamage) {
      this.entity = entity;
      this.source = source;
      this.blockedDamage = blockedDamage;
      this.healthDamage = healthDamage;
    }

    public LivingEntity getEntity() {
      return entity;
    }

    public DamageSource getSource() {
      return source;
    }

    public float getBlockedDamage() {
      return blockedDamage;
    }

    public float getHealthDamage() {
      return healthDamage;
    }
  }
}
