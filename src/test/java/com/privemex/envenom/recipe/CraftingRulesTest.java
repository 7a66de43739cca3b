/*
 * Holds three helpers: item looks up a registry item by id, coats asks CoatWeaponRecipe directly
 * whether a single-column grid matches, and weave runs a 3 by 3 grid through the level's full
 * recipe lookup, giving an empty stack when nothing matches.
 */
package com.privemex.envenom.recipe;

import static org.junit.jupiter.api.Assertions.*;

import com.privemex.envenom.item.EnvenomItems;

import java.util.List;

import net.minecraft.core.NonNullList;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionContents;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.item.crafting.CraftingInput;
import net.minecraft.world.item.crafting.RecipeType;
import net.neoforged.fml.StandInLauncher;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The rules under jobs 3, 4 and 5: where string weaves, cloth names, and which grids coat. */
class CraftingRulesTest {
  @BeforeAll
  static void boot() throws Exception {
    StandInLauncher.boot();
  }

  private static ItemStack item(String id) {
    return new ItemStack(BuiltInRegistries.ITEM.get(Identifier.parse(id)).orElseThrow().value());
  }

  private static boolean coats(ItemStack... grid) {
    // Lays the stacks out as one column, so an empty entry in the varargs becomes an empty slot;
    // matches needs a level, so each call makes a new one.
    return CoatWeaponRecipe.INSTANCE.matches(CraftingInput.of(1, grid.length, List.of(grid)), StandInLauncher.newLevel());
  }

  private static ItemStack weave(List<ItemStack> grid) {
    var input = CraftingInput.of(3, 3, grid);
    var level = StandInLauncher.newLevel();
    return level.recipeAccess().getRecipeFor(RecipeType.CRAFTING, input, level).map(recipe -> recipe.value().assemble(input)).orElse(ItemStack.EMPTY);
  }

  @Test
  void aSquareOfStringWeavesAnywhereInAThreeByThreeGridButNotBesideAnythingElse() {
    var grid = NonNullList.withSize(9, ItemStack.EMPTY);
    // Slots 1, 2, 4 and 5 form the top-right square of the 3 by 3 grid, so a match here shows the
    // recipe is not tied to the top-left corner.
    for (int slot : new int[] {1, 2, 4, 5}) grid.set(slot, new ItemStack(Items.STRING));
    var cloth = weave(grid);
    assertTrue(cloth.is(EnvenomItems.CLOTH.get()) && cloth.getCount() == 2);
    // Bread in slot 8 must break the match, and so must clearing slot 5, which leaves only three
    // pieces of string.
    grid.set(8, new ItemStack(Items.BREAD));
    assertTrue(weave(grid).isEmpty());
    grid.set(8, ItemStack.EMPTY);
    grid.set(5, ItemStack.EMPTY);
    assertTrue(weave(grid).isEmpty());
  }

  @Test
  void coatingClothIsNamedForItsFirstEffect() {
    assertEquals("Coating Cloth of Poison", EnvenomItems.cloth(new PotionContents(Potions.POISON), 1).getItemName().getString());
    assertEquals("Coating Cloth", new ItemStack(EnvenomItems.COATING_CLOTH.get()).getItemName().getString());
  }

  @Test
  void onlyOneCoatableWeaponAndOneClothWithEffectsCoat() {
    var poison = EnvenomItems.cloth(new PotionContents(Potions.POISON), 1);
    assertTrue(coats(item("minecraft:diamond_axe"), poison));
    // An empty leading slot is skipped, and the cloth may come before the weapon.
    assertTrue(coats(ItemStack.EMPTY, poison, item("minecraft:iron_sword")));
    // Water carries no effect, so its cloth does not coat; bread and a lone sword fail as well.
    assertFalse(coats(item("minecraft:iron_sword"), EnvenomItems.cloth(new PotionContents(Potions.WATER), 1)));
    assertFalse(coats(new ItemStack(Items.BREAD), poison));
    assertFalse(coats(item("minecraft:iron_sword")));
  }
}
