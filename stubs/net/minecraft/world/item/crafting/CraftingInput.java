// Stand-in for Minecraft's CraftingInput: the stacks of a crafting grid, row by row.
package net.minecraft.world.item.crafting;

import java.util.List;

import net.minecraft.world.item.ItemStack;

public final class CraftingInput {
  private final int width;
  private final int height;
  private final List<ItemStack> items;

  private CraftingInput(int width, int height, List<ItemStack> items) {
    this.width = width;
    this.height = height;
    this.items = items;
  }

  /**
   * Keeps the grid untrimmed, unlike Minecraft, whose of drops empty border rows and columns
   * before indexing.
   */
  public static CraftingInput of(int width, int height, List<ItemStack> items) {
    if (items.size() != width * height) throw new IllegalArgumentException("A " + width + "x" + height + " grid needs " + width * height + " stacks");
    return new CraftingInput(width, height, items);
  }

  public int width() {
    return width;
  }

  public int height() {
    return height;
  }

  public int size() {
    return items.size();
  }

  public ItemStack getItem(int index) {
    return items.get(index);
  }

  public ItemStack getItem(int x, int y) {
    return items.get(x + y * width);
  }

  public int ingredientCount() {
    return (int) items.stream().filter(stack -> !stack.isEmpty()).count();
  }
}
