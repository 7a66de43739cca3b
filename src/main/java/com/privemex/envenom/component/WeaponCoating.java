package com.privemex.envenom.component;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.Optional;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.ComponentSerialization;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.alchemy.PotionContents;

/**
 * A venom smeared on a weapon.
 *
 * <p>{@code priorName} and {@code priorModel} remember how the weapon looked
 * before it was coated, so that look can be restored when the coating goes.
 */
public record WeaponCoating(
        PotionContents potion, int hits, int maxHits,
        Optional<Component> priorName, Optional<Identifier> priorModel) {

    /**
     * A missing "hits" reads as 0. max_hits must be at least 1, so decoded coatings never divide
     * by zero in failChance.
     */
    public static final Codec<WeaponCoating> CODEC = RecordCodecBuilder.create(i -> i.group(
            PotionContents.CODEC.fieldOf("potion").forGetter(WeaponCoating::potion),
            Codec.intRange(0, Integer.MAX_VALUE).optionalFieldOf("hits", 0).forGetter(WeaponCoating::hits),
            Codec.intRange(1, Integer.MAX_VALUE).fieldOf("max_hits").forGetter(WeaponCoating::maxHits),
            ComponentSerialization.CODEC.optionalFieldOf("prior_name").forGetter(WeaponCoating::priorName),
            Identifier.CODEC.optionalFieldOf("prior_model").forGetter(WeaponCoating::priorModel)
    ).apply(i, WeaponCoating::new));

    public static final StreamCodec<RegistryFriendlyByteBuf, WeaponCoating> STREAM_CODEC =
            StreamCodec.composite(
                    PotionContents.STREAM_CODEC, WeaponCoating::potion,
                    ByteBufCodecs.VAR_INT, WeaponCoating::hits,
                    ByteBufCodecs.VAR_INT, WeaponCoating::maxHits,
                    ComponentSerialization.STREAM_CODEC.apply(ByteBufCodecs::optional), WeaponCoating::priorName,
                    Identifier.STREAM_CODEC.apply(ByteBufCodecs::optional), WeaponCoating::priorModel,
                    WeaponCoating::new);

    public static WeaponCoating fresh(
            PotionContents potion, int maxHits, Optional<Component> priorName, Optional<Identifier> priorModel) {
        // Clamping maxHits to at least 1 means every coating allows one blow and keeps hits /
        // maxHits defined.
        return new WeaponCoating(potion, 0, Math.max(1, maxHits), priorName, priorModel);
    }

    public WeaponCoating afterHit() {
        // Hits stop at maxHits, so calling this on a spent coating leaves it spent and the used
        // fraction never exceeds 1.
        return new WeaponCoating(potion, Math.min(hits + 1, maxHits), maxHits, priorName, priorModel);
    }

    public boolean spent() {
        return hits >= maxHits;
    }

    /**
     * Chance that this particular blow lands dry: the used fraction of the
     * coating raised to {@code curve}, and certain once the coating is spent.
     */
    public float failChance(double curve) {
        if (spent()) return 1f;
        // For a positive curve, 3 of 10 hits used gives 0.3 with curve 1 and 0.09 with curve 2. A
        // larger curve keeps the coating potent for longer.
        return (float) Math.pow((double) hits / maxHits, curve);
    }

    /** Chance that a blow carries the venom: 1 when fresh, 0 when spent. */
    public float potency(double curve) {
        return 1f - failChance(curve);
    }

    public int color() {
        // The fallback color is used when the potion contents give none.
        return potion.getColorOr(0xFF385DC6);
    }
}
