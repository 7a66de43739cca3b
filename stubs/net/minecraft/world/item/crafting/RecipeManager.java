// Stand-in for Minecraft's RecipeManager: the loaded recipes, searched in load order.
package net.minecraft.world.item.crafting;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.minecraft.world.level.Level;

public class RecipeManager {
  private final List<RecipeHolder<CraftingRecipe>> recipes = new ArrayList<>();

  public void add(RecipeHolder<CraftingRecipe> recipe) {
    recipes.add(recipe);
  }

  @SuppressWarnings("unchecked")
  public <T extends CraftingRecipe> Optional<RecipeHolder<T>> getRecipeFor(RecipeType<T> type, CraftingInput input, Level level) {
    return recipes.stream()
        .filter(recipe -> recipe.value().getType() == type && recipe.value().matches(input, level))
        .map(recipe -> (RecipeHolder<T>) recipe)
        .findFirst();
  }
}
