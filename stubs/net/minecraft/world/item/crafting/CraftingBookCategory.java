// Stand-in for Minecraft's CraftingBookCategory: the recipe book tab a recipe shows under.
package net.minecraft.world.item.crafting;

public enum CraftingBookCategory {
  EQUIPMENT,
  MISC
}
