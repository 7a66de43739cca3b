package com.privemex.envenom.recipe;

import com.mojang.serialization.MapCodec;
import com.privemex.envenom.Coatings;
import com.privemex.envenom.Lacing;
import com.privemex.envenom.component.EnvenomComponents;
import com.privemex.envenom.component.LacedFood;

import net.minecraft.core.NonNullList;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.alchemy.PotionContents;
import net.minecraft.world.item.crafting.CraftingBookCategory;
import net.minecraft.world.item.crafting.CraftingInput;
import net.minecraft.world.item.crafting.CustomRecipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.level.Level;

import org.jspecify.annotations.Nullable;

/**
 * Shapeless: a batch of identical laceable foods plus one brewed potion laces every food in the
 * batch, splitting the potion's contents across the portions.
 */
public class LaceFoodRecipe extends CustomRecipe {

    /**
     * Like the other recipes, one stateless instance serves every codec round trip.
     */
    public static final LaceFoodRecipe INSTANCE = new LaceFoodRecipe();

    public static final MapCodec<LaceFoodRecipe> MAP_CODEC = MapCodec.unit(INSTANCE);

    public static final StreamCodec<RegistryFriendlyByteBuf, LaceFoodRecipe> STREAM_CODEC = StreamCodec.unit(INSTANCE);

    public CraftingBookCategory category() {
        return CraftingBookCategory.MISC;
    }

    @Override
    public boolean matches(CraftingInput input, Level level) {
        // A potion alone gives a count of zero, so it does not match.
        return findPotion(input) != null && countFood(input) > 0;
    }

    @Override
    public ItemStack assemble(CraftingInput input) {
        var potion = findPotion(input);
        var count = countFood(input);
        if (potion == null || count == 0) return ItemStack.EMPTY;
        var result = findFood(input);
        if (result == null) return ItemStack.EMPTY; // can't happen once matches() holds — but a table must not crash on a grid it can't solve
        // The count is the number of filled food slots, not the sum of their stack sizes. Three
        // slots of bread plus one potion give three laced bread, each holding a third of the
        // potion.
        result = result.copyWithCount(count);
        // A potion without contents is split as PotionContents.EMPTY.
        result.set(EnvenomComponents.laced(), LacedFood.split(potion.getOrDefault(DataComponents.POTION_CONTENTS,
                PotionContents.EMPTY), count));
        return result;
    }

    /** How many servings the grid holds, or zero if it is not a clean batch to lace. */
    private static int countFood(CraftingInput input) {
        // The first food found is the reference that every later slot must equal.
        ItemStack food = null;
        var count = 0;
        for (var i = 0; i < input.size(); i++) {
            var stack = input.getItem(i);
            // Potions are skipped here; findPotion rejects a grid with more than one.
            if (stack.isEmpty() || Coatings.isBrewedPotion(stack)) continue;
            if (!Lacing.isLaceable(stack) || Lacing.get(stack) != null) return 0; // not laceable, or already laced
            if (food == null) {
                food = stack;
            } else if (!ItemStack.isSameItemSameComponents(food, stack)) {
                return 0; // a batch is a batch
            }
            count++;
        }
        // A batch can't be larger than one stack of the food.
        if (food != null && count > food.getMaxStackSize()) return 0;
        return count;
    }

    private static @Nullable ItemStack findPotion(CraftingInput input) {
        ItemStack potion = null;
        for (var i = 0; i < input.size(); i++) {
            var stack = input.getItem(i);
            if (!Coatings.isBrewedPotion(stack)) continue;
            // A second brewed potion makes the grid unsolvable.
            if (potion != null) return null; // only one potion per batch
            potion = stack;
        }
        return potion;
    }

    private static @Nullable ItemStack findFood(CraftingInput input) {
        for (var i = 0; i < input.size(); i++) {
            var stack = input.getItem(i);
            // countFood has already required every food to match, so the first one stands for the
            // batch.
            if (!stack.isEmpty() && !Coatings.isBrewedPotion(stack) && Lacing.isLaceable(stack)) return stack;
        }
        return null;
    }

    /**
     * Nothing is handed back, not even the potion's bottle.
     */
    public NonNullList<ItemStack> getRemainingItems(CraftingInput input) {
        return NonNullList.withSize(input.size(), ItemStack.EMPTY);
    }

    public RecipeSerializer<? extends CustomRecipe> getSerializer() {
        return EnvenomRecipes.LACE_FOOD.get();
    }

}
