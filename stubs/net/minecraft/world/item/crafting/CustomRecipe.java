// Stand-in for Minecraft's CustomRecipe: a crafting recipe whose rules are code, not data.
package net.minecraft.world.item.crafting;

public abstract class CustomRecipe implements CraftingRecipe {
  @Override
  public boolean isSpecial() {
    return true;
  }
}
