// Stand-in for Minecraft's Consumable component: how long an item takes to eat or drink.
package net.minecraft.world.item.component;

public record Consumable(float consumeSeconds) {
  public static final Consumable DEFAULT_FOOD = new Consumable(1.6f);

  public int consumeTicks() {
    return (int) (consumeSeconds * 20);
  }
}
