// Stand-in for NeoForge's PlayerEvent.
package net.neoforged.neoforge.event.entity.player;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.Event;

import org.jspecify.annotations.Nullable;

/**
 * Extends Event, not LivingEvent as in NeoForge; ItemCraftedEvent lacks the crafting inventory.
 */
public abstract class PlayerEvent extends Event {
  private final @Nullable Player player;

  protected PlayerEvent(@Nullable Player player) {
    this.player = player;
  }

  public @Nullable Player getEntity() {
    return player;
  }

  public static class ItemCraftedEvent extends PlayerEvent {
    private final ItemStack crafting;

    public ItemCraftedEvent(Player player, ItemStack crafting) {
      super(player);
      this.crafting = crafting;
    }

    @Override
    public Player getEntity() {
      return super.getEntity();
    }

    public ItemStack getCrafting() {
      return crafting;
    }
  }
}
