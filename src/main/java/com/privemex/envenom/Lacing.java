package com.privemex.envenom;

import com.privemex.envenom.component.EnvenomComponents;
import com.privemex.envenom.component.LacedFood;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

import org.jspecify.annotations.Nullable;

/**
 * Reads {@link LacedFood} off an item and delivers it to whoever eats the
 * stack.
 */
public final class Lacing {
  public static @Nullable LacedFood get(ItemStack stack) {
    return stack.get(EnvenomComponents.laced());
  }

  /**
   * Whether the stack may carry poison at all: it must be food and must take
   * time to consume.
   */
  public static boolean isLaceable(ItemStack stack) {
    if (!stack.has(DataComponents.FOOD) || !stack.has(DataComponents.CONSUMABLE)) {
      return false;
    }
    var consumable = stack.get(DataComponents.CONSUMABLE);
    // Foods eaten instantly (zero consume ticks) are not laceable.
    return consumable != null && consumable.consumeTicks() > 0;
  }

  /**
   * Applies the laced potion's effects to the eater, scaled by the stored
   * duration scale, unless the eater is immune to potions.
   */
  public static void consume(LacedFood laced, LivingEntity eater) {
    if (!eater.isAffectedByPotions()) {
      return;
    }
    // This uses the scale stored on the food when it was laced, not the current config value.
    laced.potion().forEachEffect(eater::addEffect, laced.durationScale());
  }

  private Lacing() {}
}
