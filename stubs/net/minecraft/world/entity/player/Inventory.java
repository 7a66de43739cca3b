// Stand-in for Minecraft's Inventory: 36 main slots (0 selected), 4 armor, offhand.
package net.minecraft.world.entity.player;

import net.minecraft.core.NonNullList;
import net.minecraft.world.item.ItemStack;

public class Inventory {
  public static final int SLOT_OFFHAND = 40;
  private final NonNullList<ItemStack> items = NonNullList.withSize(41, ItemStack.EMPTY);

  public int getContainerSize() {
    return items.size();
  }

  public ItemStack getItem(int slot) {
    return items.get(slot);
  }

  public void setItem(int slot, ItemStack stack) {
    items.set(slot, stack);
  }
}
