// Stand-in for Minecraft's ResultSlot: taking the result posts ItemCraftedEvent, then uses up the
// ingredients, leaving the recipe's remainders in the slots it empties.
package net.minecraft.world.inventory;

import net.minecraft.core.NonNullList;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.CraftingInput;
import net.minecraft.world.item.crafting.RecipeType;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;

public class ResultSlot {
  private final NonNullList<ItemStack> craftSlots;
  private final int width;

  public ResultSlot(NonNullList<ItemStack> craftSlots, int width) {
    this.craftSlots = craftSlots;
    this.width = width;
  }

  public void onTake(Player player, ItemStack stack) {
    NeoForge.EVENT_BUS.post(new PlayerEvent.ItemCraftedEvent(player, stack));
    var input = CraftingInput.of(width, craftSlots.size() / width, craftSlots);
    var remaining = ((ServerLevel) player.level()).recipeAccess().getRecipeFor(RecipeType.CRAFTING, input, player.level())
        .map(recipe -> recipe.value().getRemainingItems(input))
        .orElseGet(() -> NonNullList.withSize(craftSlots.size(), ItemStack.EMPTY));
    for (int i = 0; i < craftSlots.size(); i++) {
      craftSlots.get(i).shrink(1);
      // When the slot still holds items, its remainder is discarded here. Minecraft's version adds
      // it to the slot or gives it to the player.
      if (craftSlots.get(i).isEmpty()) craftSlots.set(i, remaining.get(i));
    }
  }
}
