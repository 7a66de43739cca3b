package com.privemex.envenom.recipe;

import com.mojang.serialization.MapCodec;
import com.privemex.envenom.Coatings;
import com.privemex.envenom.item.EnvenomItems;

import net.minecraft.core.NonNullList;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.CraftingBookCategory;
import net.minecraft.world.item.crafting.CraftingInput;
import net.minecraft.world.item.crafting.CustomRecipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.level.Level;

/**
 * Shapeless: a coated weapon plus a {@linkplain EnvenomItems#CLOTH cloth} strips the weapon's
 * coating and yields a clean copy of it.
 */
public class CleanWeaponRecipe extends CustomRecipe {

    /**
     * Both codecs hand back this one shared instance, so the recipe carries no data of its own.
     */
    public static final CleanWeaponRecipe INSTANCE = new CleanWeaponRecipe();

    public static final MapCodec<CleanWeaponRecipe> MAP_CODEC = MapCodec.unit(INSTANCE);

    public static final StreamCodec<RegistryFriendlyByteBuf, CleanWeaponRecipe> STREAM_CODEC = StreamCodec.unit(INSTANCE);

    public CraftingBookCategory category() {
        return CraftingBookCategory.EQUIPMENT;
    }

    @Override
    public boolean matches(CraftingInput input, Level level) {
        return find(input) != null;
    }

    @Override
    public ItemStack assemble(CraftingInput input) {
        var weapon = find(input);
        if (weapon == null) return ItemStack.EMPTY;
        // Strip a copy so the stack still in the grid is left untouched.
        var result = weapon.copy();
        // A stacked weapon in its slot still yields a single clean copy.
        result.setCount(1);
        Coatings.strip(result);
        return result;
    }

    /** The coated weapon in a clean-me grid, or {@code null} if the grid is not one. */
    private static ItemStack find(CraftingInput input) {
        // Only a grid with exactly two filled slots, one weapon and one cloth, gets past this
        // point.
        if (input.ingredientCount() != 2) return null;
        var weapon = ItemStack.EMPTY;
        var rag = ItemStack.EMPTY;
        for (var slot = 0; slot < input.size(); slot++) {
            var stack = input.getItem(slot);
            if (stack.isEmpty()) continue;
            // The cloth is checked first, so a cloth is always treated as the rag, even if it
            // carries a coating.
            if (stack.is(EnvenomItems.CLOTH.get())) {
                // A second cloth or a second coated item rejects the whole grid.
                if (!rag.isEmpty()) return null;
                rag = stack;
            } else if (Coatings.get(stack) != null) {
                if (!weapon.isEmpty()) return null;
                weapon = stack;
            } else {
                return null; // anything without a coating
            }
        }
        // Two filled slots may still both be cloths or both be weapons; both roles must be filled.
        return weapon.isEmpty() || rag.isEmpty() ? null : weapon;
    }

    public NonNullList<ItemStack> getRemainingItems(CraftingInput input) {
        // nothing is handed back; the cloth is used up along with the weapon
        return NonNullList.withSize(input.size(), ItemStack.EMPTY);
    }

    public RecipeSerializer<? extends CustomRecipe> getSerializer() {
        return EnvenomRecipes.CLEAN_WEAPON.get();
    }

}
