// Stand-in for Minecraft's ItemStack: item, count, damage and its own components.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.ItemTooltipEvent;

import org.jspecify.annotations.Nullable;

public final class ItemStack {
  public static final ItemStack EMPTY = new ItemStack(null, 0);

  private final @Nullable Item item;
  private int count;
  private int damage;
  private final Map<DataComponentType<?>, Object> components;

  public ItemStack(Item item) {
    this(item, 1);
  }

  public ItemStack(@Nullable Item item, int count) {
    this.item = item;
    this.count = count;
    components = item == null ? new LinkedHashMap<>() : new LinkedHashMap<>(item.components);
  }

  public boolean isEmpty() {
    return item == null || item == Items.AIR || count <= 0;
  }

  public Item getItem() {
    return isEmpty() ? Items.AIR : item;
  }

  public boolean is(Item other) {
    return getItem() == other;
  }

  public boolean is(TagKey<Item> tag) {
    var holder = BuiltInRegistries.ITEM.wrapAsHolder(getItem());
    return holder != null && holder.is(tag);
  }

  public int getCount() {
    return isEmpty() ? 0 : count;
  }

  public void setCount(int count) {
    this.count = count;
  }

  public void shrink(int amount) {
    count -= amount;
  }

  public int getMaxStackSize() {
    return getItem().getDefaultMaxStackSize();
  }

  public int getDamageValue() {
    return damage;
  }

  public void setDamageValue(int damage) {
    // Damage lives outside the components, so isSameItemSameComponents ignores it. Minecraft
    // stores it as the DAMAGE component, capped at the max damage.
    this.damage = Math.max(0, damage);
  }

  @SuppressWarnings("unchecked")
  public <T> @Nullable T get(DataComponentType<? extends T> type) {
    return (T) components.get(type);
  }

  public <T> T getOrDefault(DataComponentType<? extends T> type, T defaultValue) {
    T value = get(type);
    return value != null ? value : defaultValue;
  }

  public boolean has(DataComponentType<?> type) {
    return components.containsKey(type);
  }

  @SuppressWarnings("unchecked")
  public <T> @Nullable T set(DataComponentType<T> type, @Nullable T value) {
    return (T) (value == null ? components.remove(type) : components.put(type, value));
  }

  @SuppressWarnings("unchecked")
  public <T> @Nullable T remove(DataComponentType<? extends T> type) {
    return (T) components.remove(type);
  }

  public ItemStack copy() {
    return copyWithCount(count);
  }

  public ItemStack copyWithCount(int count) {
    if (isEmpty()) return EMPTY;
    var copy = new ItemStack(item, count);
    copy.damage = damage;
    copy.components.clear();
    copy.components.putAll(components);
    return copy;
  }

  public ItemStack transmuteCopy(Item other, int count) {
    var copy = new ItemStack(other, count);
    copy.damage = damage;
    var defaults = getItem().components;
    components.forEach((type, value) -> {
      if (!value.equals(defaults.get(type))) copy.components.put(type, value);
    });
    defaults.keySet().forEach(type -> {
      if (!components.containsKey(type)) copy.components.remove(type);
    });
    return copy;
  }

  public static boolean isSameItemSameComponents(ItemStack a, ItemStack b) {
    // Empty stacks that still hold components can compare unequal here. Minecraft's version treats
    // any two empty stacks as the same.
    return a.is(b.getItem()) && a.components.equals(b.components);
  }

  public Component getItemName() {
    return getItem().getName(this);
  }

  public Component getHoverName() {
    return getOrDefault(DataComponents.CUSTOM_NAME, getItemName());
  }

  public List<Component> getTooltipLines(Item.TooltipContext context, @Nullable Player player, TooltipFlag flag) {
    List<Component> lines = new ArrayList<>();
    // Only the hover name goes in before the event. Minecraft's version also adds lore,
    // enchantment, attribute and other component lines.
    lines.add(getHoverName());
    NeoForge.EVENT_BUS.post(new ItemTooltipEvent(this, player, lines, context));
    return lines;
  }

  @Override
  public String toString() {
    return getCount() + " " + getItem();
  }
}
