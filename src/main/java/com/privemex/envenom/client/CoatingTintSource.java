/*
 * Item tint source that colors a model layer with the stack's coating color. MAP_CODEC reads it
 * from item model JSON, and its optional "default" field sets the color used for uncoated stacks.
 */
package com.privemex.envenom.client;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import com.privemex.envenom.Coatings;

import net.minecraft.client.color.item.ItemTintSource;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.util.ARGB;
import net.minecraft.util.ExtraCodecs;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

import org.jspecify.annotations.Nullable;

/**
 * Tints an item by its coating's color.
 *
 * <p>Falls back to {@code default} when the stack carries no coating.
 */
public record CoatingTintSource(int defaultColor) implements ItemTintSource {
  /**
   * When the JSON leaves out "default", the color 0xFF385DC6 is used.
   */
  public static final MapCodec<CoatingTintSource> MAP_CODEC = RecordCodecBuilder.mapCodec(
      instance -> instance.group(
              ExtraCodecs.RGB_COLOR_CODEC.optionalFieldOf("default", 0xFF385DC6)
                  .forGetter(CoatingTintSource::defaultColor))
          .apply(instance, CoatingTintSource::new));

  @Override
  public int calculate(ItemStack itemStack, @Nullable ClientLevel level, @Nullable LivingEntity owner) {
    var coating = Coatings.get(itemStack);
    // ARGB.opaque forces the alpha to full, so a color stored without alpha bits still renders
    // visibly.
    return ARGB.opaque(coating != null ? coating.color() : defaultColor);
  }

  @Override
  public MapCodec<CoatingTintSource> type() {
    // This is the same codec that EnvenomClient registers under envenom:coating.
    return MAP_CODEC;
  }
}
