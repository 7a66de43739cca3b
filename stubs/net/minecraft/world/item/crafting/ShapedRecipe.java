// Stand-in for Minecraft's ShapedRecipe: a pattern of key characters, as written or mirrored.
package net.minecraft.world.item.crafting;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.List;
import java.util.Map;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemStackTemplate;
import net.minecraft.world.level.Level;

public record ShapedRecipe(List<String> pattern, Map<String, Ingredient> key,
    ItemStackTemplate result) implements CraftingRecipe {
  /**
   * This reads no category or group, so category() is always MISC, while Minecraft's ShapedRecipe
   * reads category from the data.
   */
  public static final MapCodec<ShapedRecipe> MAP_CODEC = RecordCodecBuilder.mapCodec(i -> i.group(
      Codec.STRING.listOf().fieldOf("pattern").forGetter(ShapedRecipe::pattern),
      Codec.unboundedMap(Codec.STRING, Ingredient.CODEC).fieldOf("key").forGetter(ShapedRecipe::key),
      ItemStackTemplate.CODEC.fieldOf("result").forGetter(ShapedRecipe::result))
      .apply(i, ShapedRecipe::new));

  @Override
  public boolean matches(CraftingInput input, Level level) {
    // One filled slot a symbol: the slots around the pattern are empty.
    int width = pattern.get(0).length();
    // Rows of unequal width and symbols without a key are not rejected at load, as Minecraft
    // rejects them.
    if (input.ingredientCount() != String.join("", pattern).replace(" ", "").length()) return false;
    for (int left = 0; left + width <= input.width(); left++) {
      for (int top = 0; top + pattern.size() <= input.height(); top++) {
        if (matches(input, width, left, top, false) || matches(input, width, left, top, true)) return true;
      }
    }
    return false;
  }

  private boolean matches(CraftingInput input, int width, int left, int top, boolean mirrored) {
    for (int y = 0; y < pattern.size(); y++) {
      for (int x = 0; x < width; x++) {
        var symbol = String.valueOf(pattern.get(y).charAt(mirrored ? width - 1 - x : x));
        ItemStack stack = input.getItem(left + x, top + y);
        if (symbol.equals(" ") ? !stack.isEmpty() : !key.get(symbol).test(stack)) return false;
      }
    }
    return true;
  }

  @Override
  public ItemStack assemble(CraftingInput input) {
    return result.create();
  }

  @Override
  public RecipeSerializer<ShapedRecipe> getSerializer() {
    return RecipeSerializer.SHAPED;
  }
}
