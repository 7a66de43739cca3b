// Stand-in for Minecraft's RecipeSerializer, with the vanilla types the mod's data uses (never synced here).
package net.minecraft.world.item.crafting;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.resources.Identifier;

import org.jspecify.annotations.Nullable;

public record RecipeSerializer<T extends CraftingRecipe>(MapCodec<T> codec,
    @Nullable StreamCodec<RegistryFriendlyByteBuf, T> streamCodec) {
  /**
   * This is registered with no stream codec, unlike Minecraft's crafting_shaped serializer.
   */
  public static final RecipeSerializer<ShapedRecipe> SHAPED =
      register("crafting_shaped", new RecipeSerializer<>(ShapedRecipe.MAP_CODEC, null));
  public static final RecipeSerializer<TransmuteRecipe> TRANSMUTE =
      register("crafting_transmute", new RecipeSerializer<>(TransmuteRecipe.MAP_CODEC, null));

  private static <T extends CraftingRecipe> RecipeSerializer<T> register(String name, RecipeSerializer<T> serializer) {
    BuiltInRegistries.RECIPE_SERIALIZER.register(Identifier.withDefaultNamespace(name), serializer);
    return serializer;
  }
}
