// Stand-in for Minecraft's CraftingRecipe: a recipe for the crafting grid.
package net.minecraft.world.item.crafting;

import net.minecraft.core.NonNullList;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public interface CraftingRecipe {
  boolean matches(CraftingInput input, Level level);

  ItemStack assemble(CraftingInput input);

  default CraftingBookCategory category() {
    return CraftingBookCategory.MISC;
  }

  RecipeSerializer<? extends CraftingRecipe> getSerializer();

  default RecipeType<CraftingRecipe> getType() {
    return RecipeType.CRAFTING;
  }

  default boolean isSpecial() {
    return false;
  }

  default NonNullList<ItemStack> getRemainingItems(CraftingInput input) {
    var remaining = NonNullList.withSize(input.size(), ItemStack.EMPTY);
    for (int i = 0; i < input.size(); i++) remaining.set(i, input.getItem(i).getItem().getCraftingRemainder());
    return remaining;
  }
}
