// Stand-in for NeoForge's ItemTooltipEvent; the player is null when no one is looking.
package net.neoforged.neoforge.event.entity.player;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import org.jspecify.annotations.Nullable;

/**
 * Takes no tooltip flag, unlike NeoForge's event, which carries one.
 */
public class ItemTooltipEvent extends PlayerEvent {
  private final ItemStack itemStack;
  private final List<Component> toolTip;
  private final Item.TooltipContext context;

  public ItemTooltipEvent(ItemStack itemStack, @Nullable Player player, List<Component> toolTip, Item.TooltipContext context) {
    super(player);
    this.itemStack = itemStack;
    this.toolTip = toolTip;
    this.context = context;
  }

  public ItemStack getItemStack() {
    return itemStack;
  }

  public List<Component> getToolTip() {
    return toolTip;
  }

  public Item.TooltipContext getContext() {
    return context;
  }
}
