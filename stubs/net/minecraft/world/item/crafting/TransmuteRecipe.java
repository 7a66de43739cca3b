// Stand-in for Minecraft's TransmuteRecipe: input plus material_count materials, keeping the input's components.
package net.minecraft.world.item.crafting;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemStackTemplate;
import net.minecraft.world.level.Level;

public record TransmuteRecipe(Ingredient input, Ingredient material, int materialCount,
    ItemStackTemplate result) implements CraftingRecipe {
  /**
   * This reads no category or group, so category() is always MISC, while Minecraft's
   * TransmuteRecipe reads category from the data.
   */
  public static final MapCodec<TransmuteRecipe> MAP_CODEC = RecordCodecBuilder.mapCodec(i -> i.group(
      Ingredient.CODEC.fieldOf("input").forGetter(TransmuteRecipe::input),
      Ingredient.CODEC.fieldOf("material").forGetter(TransmuteRecipe::material),
      Codec.intRange(1, 8).optionalFieldOf("material_count", 1).forGetter(TransmuteRecipe::materialCount),
      ItemStackTemplate.CODEC.fieldOf("result").forGetter(TransmuteRecipe::result))
      .apply(i, TransmuteRecipe::new));

  @Override
  public boolean matches(CraftingInput input, Level level) {
    if (input.ingredientCount() != 1 + materialCount) return false;
    boolean foundInput = false;
    int materials = 0;
    for (int slot = 0; slot < input.size(); slot++) {
      var stack = input.getItem(slot);
      if (stack.isEmpty()) continue;
      if (!foundInput && this.input.test(stack)) foundInput = true;
      else if (material.test(stack)) materials++;
      else return false;
    }
    return foundInput && materials == materialCount;
  }

  @Override
  public ItemStack assemble(CraftingInput input) {
    for (int slot = 0; slot < input.size(); slot++) {
      var stack = input.getItem(slot);
      if (this.input.test(stack)) return stack.transmuteCopy(result.item(), result.count());
    }
    return ItemStack.EMPTY;
  }

  @Override
  public RecipeSerializer<TransmuteRecipe> getSerializer() {
    return RecipeSerializer.TRANSMUTE;
  }
}
