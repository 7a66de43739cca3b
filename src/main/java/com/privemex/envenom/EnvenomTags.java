package com.privemex.envenom;

import net.minecraft.core.registries.Registries;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;

/**
 * Tag membership comes from data packs, so it can change on reload without any code change.
 */
public final class EnvenomTags {
  /** Items that can be coated. */
  public static final TagKey<Item> COATABLE =
      TagKey.create(Registries.ITEM, Envenom.id("coatable"));

  /**
   * Items that have a coated model of their own; coating one swaps its item
   * model for {@code Coatings#coatedModelId}.
   */
  public static final TagKey<Item> HAS_COATED_MODEL =
      TagKey.create(Registries.ITEM, Envenom.id("has_coated_model"));

  private EnvenomTags() {}
}
