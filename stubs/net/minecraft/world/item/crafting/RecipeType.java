// Stand-in for Minecraft's RecipeType: which station a recipe belongs to.
package net.minecraft.world.item.crafting;

public record RecipeType<T extends CraftingRecipe>(String name) {
  public static final RecipeType<CraftingRecipe> CRAFTING = new RecipeType<>("crafting");
}
