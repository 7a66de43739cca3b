package com.privemex.envenom.component;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.Optional;
import java.util.UUID;

import net.minecraft.core.UUIDUtil;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.item.alchemy.PotionContents;

/**
 * A consumable dosed with a potion, with the share of the potion's duration
 * each portion carries and, once known, the player who laced it.
 */
public record LacedFood(
        PotionContents potion, float durationScale, Optional<UUID> poisoner) {

    /**
     * Saved data whose duration_scale lies outside 0..1 fails to decode.
     */
    public static final Codec<LacedFood> CODEC = RecordCodecBuilder.create(i -> i.group(
            PotionContents.CODEC.fieldOf("potion").forGetter(LacedFood::potion),
            Codec.floatRange(0f, 1f).fieldOf("duration_scale").forGetter(LacedFood::durationScale),
            UUIDUtil.CODEC.optionalFieldOf("poisoner").forGetter(LacedFood::poisoner))
            .apply(i, LacedFood::new));

    public static final StreamCodec<RegistryFriendlyByteBuf, LacedFood> STREAM_CODEC =
            StreamCodec.composite(
                    PotionContents.STREAM_CODEC, LacedFood::potion,
                    ByteBufCodecs.FLOAT, LacedFood::durationScale,
                    UUIDUtil.STREAM_CODEC.apply(ByteBufCodecs::optional), LacedFood::poisoner,
                    LacedFood::new);

    /**
     * Split a potion's dose evenly across {@code portions} bites; each bite
     * gets {@code 1 / portions} of the duration. Fewer than one portion counts as one.
     */
    public static LacedFood split(PotionContents potion, int portions) {
        // Four portions give 0.25 of the duration each. Zero or a negative count gives the full
        // 1.0. No poisoner is recorded until a crafting player stamps it.
        return new LacedFood(potion, 1f / Math.max(1, portions), Optional.empty());
    }

    /** A copy of this dose attributed to the given player. */
    public LacedFood withPoisoner(UUID poisoner) {
        // Replaces any poisoner already recorded. This instance is left unchanged.
        return new LacedFood(potion, durationScale, Optional.of(poisoner));
    }

    public boolean wasPoisonedBy(UUID player) {
        // False whenever no poisoner is recorded.
        return poisoner.filter(player::equals).isPresent();
    }
}
