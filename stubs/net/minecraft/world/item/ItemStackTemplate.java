// Stand-in for Minecraft's ItemStackTemplate: a recipe's result, an item id and a count.
package net.minecraft.world.item;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.core.registries.BuiltInRegistries;

public record ItemStackTemplate(Item item, int count) {
  public static final Codec<ItemStackTemplate> CODEC = RecordCodecBuilder.create(i -> i.group(
      BuiltInRegistries.ITEM.byNameCodec().fieldOf("id").forGetter(ItemStackTemplate::item),
      Codec.intRange(1, 99).optionalFieldOf("count", 1).forGetter(ItemStackTemplate::count))
      .apply(i, ItemStackTemplate::new));

  public ItemStack create() {
    return new ItemStack(item, count);
  }
}
