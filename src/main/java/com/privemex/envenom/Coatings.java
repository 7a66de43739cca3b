package com.privemex.envenom;

import com.privemex.envenom.component.EnvenomComponents;
import com.privemex.envenom.component.WeaponCoating;
import com.privemex.envenom.item.EnvenomItems;

import java.util.Optional;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionContents;

import org.jspecify.annotations.Nullable;

/**
 * Reads and writes the {@link WeaponCoating} a weapon carries, including the
 * display work that travels with it.
 *
 * <p>Coating a weapon renames it and, for items in
 * {@code EnvenomTags.HAS_COATED_MODEL}, swaps its {@link DataComponents#ITEM_MODEL}
 * for the one at {@link #coatedModelId}. The weapon's own name and model are
 * snapshotted into the component so {@link #strip} can put them back.
 */
public final class Coatings {
  /** @return the coating on the stack, or {@code null} if it is uncoated. */
  public static @Nullable WeaponCoating get(ItemStack stack) {
    return stack.get(EnvenomComponents.coating());
  }

  /** Whether the stack is something this mod knows how to coat at all. */
  public static boolean isCoatable(ItemStack stack) {
    return stack.is(EnvenomTags.COATABLE);
  }

  /**
   * Whether the stack is a coating cloth that carries at least one effect.
   * Whether the weapon is coatable is asked separately.
   */
  public static boolean isUsableCoatingSource(ItemStack stack) {
    return stack.is(EnvenomItems.COATING_CLOTH.get()) && potionOf(stack).hasEffects();
  }

  /** The potion contents of the stack, or {@link PotionContents#EMPTY} if it has none. */
  public static PotionContents potionOf(ItemStack stack) {
    return stack.getOrDefault(DataComponents.POTION_CONTENTS, PotionContents.EMPTY);
  }

  /** Whether this stack is a plain potion bottle with at least one effect. */
  public static boolean isBrewedPotion(ItemStack stack) {
    return stack.is(Items.POTION) && potionOf(stack).hasEffects();
  }

  /**
   * A single copy of the weapon with a fresh coating of the given potion and a
   * name that says what is on it.
   */
  public static ItemStack coat(ItemStack weapon, PotionContents potion, int maxHits) {
    // Copying leaves the caller's stack untouched; the caller decides what happens to the
    // original.
    ItemStack coated = weapon.copy();
    // The result is always exactly one item, even when the input stack holds several.
    coated.setCount(1);

    var existing = get(weapon);
    // Snapshot the display as it was before this mod touched it, so stripping
    // undoes a coating rather than merely hiding it. A recoat keeps the
    // original snapshot instead of capturing the coated look.
    var priorName = existing != null
        ? existing.priorName()
        : Optional.ofNullable(weapon.get(DataComponents.ITEM_NAME));
    var priorModel = existing != null
        ? existing.priorModel()
        : Optional.ofNullable(weapon.get(DataComponents.ITEM_MODEL));

    coated.set(EnvenomComponents.coating(),
        WeaponCoating.fresh(potion, maxHits, priorName, priorModel));
    // Name from the prior one so a recoat does not stack names; without a
    // prior name the item's default name is used.
    coated.set(DataComponents.ITEM_NAME,
        coatedName(priorName.orElseGet(weapon::getItemName), potion));
    // Untagged items keep their current model. Their snapshot still lets strip put back the exact
    // prior model.
    if (weapon.is(EnvenomTags.HAS_COATED_MODEL)) {
      coated.set(DataComponents.ITEM_MODEL, coatedModelId(weapon));
    }

    return coated;
  }

  /**
   * Removes the coating and puts the name and model back as they were before
   * it was applied. Every other component is left alone.
   */
  public static void strip(ItemStack stack) {
    var coating = get(stack);
    // The coating is read first because removing it discards the name and model snapshot needed
    // below.
    stack.remove(EnvenomComponents.coating());
    if (coating == null) {
      return;
    }
    // A component that was absent before coating is removed again.
    restore(stack, DataComponents.ITEM_NAME, coating.priorName());
    restore(stack, DataComponents.ITEM_MODEL, coating.priorModel());
  }

  private static <T> void restore(ItemStack stack, DataComponentType<T> type, Optional<T> prior) {
    // An empty snapshot means the component was absent before coating, so it is removed instead of
    // being set.
    prior.ifPresentOrElse(value -> stack.set(type, value), () -> stack.remove(type));
  }

  /**
   * Where the coated model for this weapon lives:
   * {@code envenom:coated/<namespace>/<path>} of the weapon's item id.
   */
  public static Identifier coatedModelId(ItemStack weapon) {
    var item = BuiltInRegistries.ITEM.getKey(weapon.getItem());
    // For example, minecraft:iron_sword maps to envenom:coated/minecraft/iron_sword.
    return Envenom.id("coated/" + item.getNamespace() + "/" + item.getPath());
  }

  /** The name a coated weapon wears: its own, with the main effect added. */
  private static Component coatedName(Component baseName, PotionContents potion) {
    return Component.translatable("item.envenom.coated_weapon",
        primaryEffectName(potion), baseName);
  }

  /**
   * The name of the potion's first effect, or {@code effect.none} if it has no
   * effects.
   */
  public static Component primaryEffectName(PotionContents potion) {
    // Only the first effect names the weapon. The tooltip still lists every effect.
    var effects = potion.getAllEffects().iterator();
    if (effects.hasNext()) {
      var effect = effects.next();
      return Component.translatable(effect.getEffect().value().getDescriptionId());
    }
    return Component.translatable("effect.none");
  }

  private Coatings() {}
}
