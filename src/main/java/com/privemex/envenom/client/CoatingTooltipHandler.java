package com.privemex.envenom.client;

import com.privemex.envenom.Coatings;
import com.privemex.envenom.Envenom;
import com.privemex.envenom.EnvenomConfig;
import com.privemex.envenom.Lacing;
import com.privemex.envenom.component.WeaponCoating;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.alchemy.PotionContents;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.ItemTooltipEvent;

/**
 * Adds the coating's effects and remaining potency to a coated weapon's
 * tooltip, and a note on laced food for the player who laced it.
 */
@EventBusSubscriber(modid = Envenom.MODID, value = Dist.CLIENT)
public final class CoatingTooltipHandler {
  /**
   * Width of the potency bar in characters.
   */
  private static final int BAR_SEGMENTS = 8;

  @SubscribeEvent
  public static void onItemTooltip(ItemTooltipEvent event) {
    var stack = event.getItemStack();

    // Built off to the side and inserted as a group.
    List<Component> added = new ArrayList<>();

    var coating = Coatings.get(stack);
    if (coating != null) {
      PotionContents.addPotionTooltip(
          coating.potion().getAllEffects(), added::add, EnvenomConfig.durationScale(), event.getContext().tickRate());
      added.add(potencyLine(coating));
    } else {
      // The laced note is checked only on uncoated stacks, so a coated item never shows it.
      addPoisonerNote(event, stack, added);
    }

    if (added.isEmpty()) {
      return;
    }
    // index 0 is the name, so the block goes directly beneath it.
    var tooltip = event.getToolTip();
    // Math.min keeps the insert index valid when the tooltip is empty.
    tooltip.addAll(Math.min(1, tooltip.size()), added);
  }

  /** Marks laced food, shown only to the player who laced it. */
  private static void addPoisonerNote(ItemTooltipEvent event, ItemStack stack, List<Component> added) {
    var laced = Lacing.get(stack);
    if (laced == null) {
      return;
    }
    var viewer = event.getEntity();
    // There may be no viewing player, and then the note is skipped.
    if (viewer != null && laced.wasPoisonedBy(viewer.getUUID())) {
      added.add(
          Component.translatable("tooltip.envenom.laced").withStyle(ChatFormatting.DARK_GREEN));
    }
  }

  private static Component potencyLine(WeaponCoating coating) {
    var potency = coating.potency(EnvenomConfig.wearCurve());
    // For example, potency 0.7 shows 70%, fills round(5.6) = 6 of 8 segments, and is green.
    var percent = Math.round(potency * 100);
    var filled = Math.round(potency * BAR_SEGMENTS);
    var color =
        potency >= 0.66f ? ChatFormatting.GREEN
            : potency >= 0.33f ? ChatFormatting.YELLOW
            : ChatFormatting.RED;
    var bar = "▓".repeat(filled) + "░".repeat(BAR_SEGMENTS - filled);
    return Component.translatable("tooltip.envenom.coating", percent)
        .withStyle(ChatFormatting.GRAY)
        .append(Component.literal(" " + bar).withStyle(color));
  }

  private CoatingTooltipHandler() {}
}
