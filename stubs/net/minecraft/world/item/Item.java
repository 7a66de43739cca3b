// Stand-in for Minecraft's Item; its default ITEM_NAME and ITEM_MODEL come from its id.
package net.minecraft.world.item;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.component.Consumable;

import org.jspecify.annotations.Nullable;

public class Item {
  final Map<DataComponentType<?>, Object> components;
  private final int maxStackSize;
  private final @Nullable Item craftingRemainder;

  public Item(Properties properties) {
    if (properties.id == null) throw new IllegalStateException("Item id not set");
    var id = properties.id.identifier();
    components = new LinkedHashMap<>(properties.components);
    components.putIfAbsent(DataComponents.ITEM_NAME,
        Component.translatable("item." + id.getNamespace() + "." + id.getPath().replace('/', '.')));
    components.putIfAbsent(DataComponents.ITEM_MODEL, id);
    maxStackSize = properties.maxStackSize;
    craftingRemainder = properties.craftingRemainder;
  }

  public Component getName(ItemStack stack) {
    return stack.getOrDefault(DataComponents.ITEM_NAME, Component.empty());
  }

  public ItemStack getDefaultInstance() {
    return new ItemStack(this);
  }

  public int getDefaultMaxStackSize() {
    return maxStackSize;
  }

  public ItemStack getCraftingRemainder() {
    return craftingRemainder == null ? ItemStack.EMPTY : new ItemStack(craftingRemainder);
  }

  @Override
  public String toString() {
    return String.valueOf(BuiltInRegistries.ITEM.getKey(this));
  }

  public static class Properties {
    private @Nullable ResourceKey<Item> id;
    private final Map<DataComponentType<?>, Object> components = new LinkedHashMap<>();
    private int maxStackSize = 64;
    private @Nullable Item craftingRemainder;

    public Properties setId(ResourceKey<Item> id) {
      this.id = id;
      return this;
    }

    public Properties stacksTo(int maxStackSize) {
      // Stack size is kept apart from the components, so ItemStack.has and get never see it. In
      // Minecraft, stacksTo sets the MAX_STACK_SIZE component, which the stack reads.
      this.maxStackSize = maxStackSize;
      return this;
    }

    public <T> Properties component(DataComponentType<T> type, T value) {
      components.put(type, value);
      return this;
    }

    public Properties food(FoodProperties food) {
      return food(food, Consumable.DEFAULT_FOOD);
    }

    public Properties food(FoodProperties food, Consumable consumable) {
      return component(DataComponents.FOOD, food).component(DataComponents.CONSUMABLE, consumable);
    }

    public Properties craftRemainder(Item remainder) {
      craftingRemainder = remainder;
      return this;
    }
  }

  public interface TooltipContext {
    TooltipContext EMPTY = () -> 20f;

    float tickRate();
  }
}
