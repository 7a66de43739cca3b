/*
 * Registers serializers for the three custom crafting recipes under the "envenom" namespace
 * through one deferred register, pairing each recipe's map codec with its stream codec. Each
 * recipe's getSerializer calls get() on its holder here, so the register must be attached to the
 * mod event bus before those holders resolve.
 */
package com.privemex.envenom.recipe;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/** The deferred register for recipe serializers. */
public final class EnvenomRecipes {

    public static final DeferredRegister<RecipeSerializer<?>> SERIALIZERS = DeferredRegister.create(Registries.RECIPE_SERIALIZER, "envenom");

    /**
     * Both codecs are unit codecs over one shared instance, so only the serializer id identifies
     * the recipe.
     */
    public static final DeferredHolder<RecipeSerializer<?>, RecipeSerializer<CleanWeaponRecipe>> CLEAN_WEAPON = SERIALIZERS.register("clean_weapon",
            () -> new RecipeSerializer<>(CleanWeaponRecipe.MAP_CODEC, CleanWeaponRecipe.STREAM_CODEC));

    public static final DeferredHolder<RecipeSerializer<?>, RecipeSerializer<CoatWeaponRecipe>> COAT_WEAPON = SERIALIZERS.register("coat_weapon",
            () -> new RecipeSerializer<>(CoatWeaponRecipe.MAP_CODEC, CoatWeaponRecipe.STREAM_CODEC));

    public static final DeferredHolder<RecipeSerializer<?>, RecipeSerializer<LaceFoodRecipe>> LACE_FOOD = SERIALIZERS.register("lace_food",
            () -> new RecipeSerializer<>(LaceFoodRecipe.MAP_CODEC, LaceFoodRecipe.STREAM_CODEC));

    /**
     * Static holders only; never instantiated.
     */
    private EnvenomRecipes() {
    }

}
