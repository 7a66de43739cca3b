// Stand-in for Minecraft's Ingredient: one item id, or "#" and an item tag.
package net.minecraft.world.item.crafting;

import com.mojang.serialization.Codec;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import org.jspecify.annotations.Nullable;

public record Ingredient(@Nullable Item item, @Nullable TagKey<Item> tag) {
  /**
   * This reads one id or one tag only, while Minecraft's ingredient codec also accepts a list of
   * item ids.
   */
  public static final Codec<Ingredient> CODEC = Codec.STRING.xmap(
      spec -> spec.startsWith("#")
          ? new Ingredient(null, TagKey.create(Registries.ITEM, Identifier.parse(spec.substring(1))))
          : new Ingredient(BuiltInRegistries.ITEM.byNameCodec().decode(new com.google.gson.JsonPrimitive(spec)), null),
      ingredient -> ingredient.tag != null ? "#" + ingredient.tag.location() : String.valueOf(BuiltInRegistries.ITEM.getKey(ingredient.item)));

  public boolean test(ItemStack stack) {
    return tag != null ? stack.is(tag) : !stack.isEmpty() && stack.is(item);
  }
}
