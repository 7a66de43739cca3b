// Stand-in for Minecraft's LivingEntity: health, effects, hands, damage and item use, posting NeoForge's events.
package net.minecraft.world.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.LivingDamageEvent;
import net.neoforged.neoforge.event.entity.living.LivingEntityUseItemEvent;

import org.jspecify.annotations.Nullable;

public abstract class LivingEntity extends Entity {
  private final Map<Holder<MobEffect>, MobEffectInstance> activeEffects = new HashMap<>();
  private final ItemStack[] hands = {ItemStack.EMPTY, ItemStack.EMPTY};
  private float health;
  private @Nullable InteractionHand usedItemHand;

  protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
    super(type, level);
    health = type.maxHealth();
  }

  public boolean isDeadOrDying() {
    return health <= 0;
  }

  public boolean isAffectedByPotions() {
    return !isDeadOrDying();
  }

  public boolean addEffect(MobEffectInstance effect) {
    return addEffect(effect, null);
  }

  public boolean addEffect(MobEffectInstance effect, @Nullable Entity source) {
    if (!isAffectedByPotions()) return false;
    activeEffects.merge(effect.getEffect(), effect, (old, added) ->
        added.getAmplifier() > old.getAmplifier() || added.getDuration() > old.getDuration() ? added : old);
    // Returns true even when the old instance is kept. Minecraft's addEffect returns false when
    // the new instance changes nothing.
    return true;
  }

  public boolean hasEffect(Holder<MobEffect> effect) {
    return activeEffects.containsKey(effect);
  }

  public @Nullable MobEffectInstance getEffect(Holder<MobEffect> effect) {
    return activeEffects.get(effect);
  }

  public ItemStack getItemInHand(InteractionHand hand) {
    return hands[hand.ordinal()];
  }

  public void setItemInHand(InteractionHand hand, ItemStack stack) {
    hands[hand.ordinal()] = stack;
  }

  public ItemStack getMainHandItem() {
    return getItemInHand(InteractionHand.MAIN_HAND);
  }

  @Override
  public ItemStack getWeaponItem() {
    return getMainHandItem();
  }

  public boolean hurtServer(ServerLevel level, DamageSource source, float amount) {
    if (isDeadOrDying()) return false;
    // Health drops by the full amount, with no armor, no invulnerability ticks and no NeoForge
    // incoming or pre-damage events; only the Post event fires.
    health = Math.max(0, health - amount);
    NeoForge.EVENT_BUS.post(new LivingDamageEvent.Post(this, source, 0, amount));
    return true;
  }

  public void startUsingItem(InteractionHand hand) {
    if (!getItemInHand(hand).isEmpty()) usedItemHand = hand;
  }

  public void completeUsingItem() {
    if (usedItemHand == null) return;
    var stack = getItemInHand(usedItemHand);
    usedItemHand = null;
    var used = stack.copy();
    stack.shrink(1);
    NeoForge.EVENT_BUS.post(new LivingEntityUseItemEvent.Finish(this, used));
  }
}
