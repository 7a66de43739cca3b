package com.privemex.envenom.recipe;

import com.mojang.serialization.MapCodec;
import com.privemex.envenom.Coatings;
import com.privemex.envenom.EnvenomConfig;

import net.minecraft.core.NonNullList;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.CraftingBookCategory;
import net.minecraft.world.item.crafting.CraftingInput;
import net.minecraft.world.item.crafting.CustomRecipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.level.Level;

import org.jspecify.annotations.Nullable;

/**
 * Shapeless: a {@linkplain Coatings#isCoatable coatable} weapon plus a coating cloth that carries
 * an effect yields one copy of the weapon with a fresh coating of the cloth's potion.
 */
public class CoatWeaponRecipe extends CustomRecipe {

    public static final CoatWeaponRecipe INSTANCE = new CoatWeaponRecipe();

    public static final MapCodec<CoatWeaponRecipe> MAP_CODEC = MapCodec.unit(INSTANCE);

    public static final StreamCodec<RegistryFriendlyByteBuf, CoatWeaponRecipe> STREAM_CODEC = StreamCodec.unit(INSTANCE);

    public CraftingBookCategory category() {
        return CraftingBookCategory.EQUIPMENT;
    }

    @Override
    public boolean matches(CraftingInput input, Level level) {
        return find(input) != null;
    }

    @Override
    public ItemStack assemble(CraftingInput input) {
        var grid = find(input);
        if (grid == null) return ItemStack.EMPTY;
        // coat works on a copy, so the grid is left untouched; maxHits is stored on the coating.
        return Coatings.coat(grid.weapon(), Coatings.potionOf(grid.cloth()), EnvenomConfig.maxHits());
    }

    /** The weapon and cloth of a coat-me grid, or {@code null} if the grid is not one. */
    private static @Nullable Grid find(CraftingInput input) {
        if (input.ingredientCount() != 2) return null;
        var weapon = ItemStack.EMPTY;
        var cloth = ItemStack.EMPTY;
        for (var slot = 0; slot < input.size(); slot++) {
            var stack = input.getItem(slot);
            if (stack.isEmpty()) continue;
            if (Coatings.isUsableCoatingSource(stack)) {
                if (!cloth.isEmpty()) return null;
                cloth = stack;
            } else if (Coatings.isCoatable(stack)) {
                if (!weapon.isEmpty()) return null;
                weapon = stack;
            } else {
                return null; // an empty cloth, or anything that can't be coated
            }
        }
        return weapon.isEmpty() || cloth.isEmpty() ? null : new Grid(weapon, cloth);
    }

    private record Grid(ItemStack weapon, ItemStack cloth) {}

    public NonNullList<ItemStack> getRemainingItems(CraftingInput input) {
        // nothing is handed back; the cloth is used up on the weapon
        return NonNullList.withSize(input.size(), ItemStack.EMPTY);
    }

    public RecipeSerializer<? extends CustomRecipe> getSerializer() {
        return EnvenomRecipes.COAT_WEAPON.get();
    }

}
