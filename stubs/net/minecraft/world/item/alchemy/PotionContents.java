// Stand-in for Minecraft's PotionContents.
package net.minecraft.world.item.alchemy;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.List;
import java.util.Optional;
import java.util.function.Consumer;

import net.minecraft.ChatFormatting;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.util.ARGB;
import net.minecraft.world.effect.MobEffectInstance;

/**
 * Only the potion is held here, while Minecraft's PotionContents also has custom color, custom
 * effects and custom name fields.
 */
public record PotionContents(Optional<Holder<Potion>> potion) {
  public static final PotionContents EMPTY = new PotionContents(Optional.empty());
  public static final Codec<PotionContents> CODEC = RecordCodecBuilder.create(i -> i.group(
      BuiltInRegistries.POTION.holderByNameCodec().optionalFieldOf("potion").forGetter(PotionContents::potion))
      .apply(i, PotionContents::new));
  public static final StreamCodec<RegistryFriendlyByteBuf, PotionContents> STREAM_CODEC =
      ByteBufCodecs.optional(BuiltInRegistries.POTION.holderStreamCodec()).map(PotionContents::new, PotionContents::potion);

  public PotionContents(Holder<Potion> potion) {
    this(Optional.of(potion));
  }

  public List<MobEffectInstance> getAllEffects() {
    return potion.map(holder -> holder.value().getEffects()).orElse(List.of());
  }

  public boolean hasEffects() {
    return !getAllEffects().isEmpty();
  }

  public boolean is(Holder<Potion> other) {
    return potion.filter(other::equals).isPresent();
  }

  public void forEachEffect(Consumer<MobEffectInstance> action, float durationScale) {
    for (var effect : getAllEffects()) {
      action.accept(effect.getEffect().value().isInstantenous() ? effect : effect.withScaledDuration(durationScale));
    }
  }

  /**
   * This counts every effect toward the mix, hidden ones too, and has no custom color to try
   * first, while Minecraft skips effects that are not visible.
   */
  public int getColorOr(int defaultColor) {
    int red = 0, green = 0, blue = 0, weight = 0;
    for (var effect : getAllEffects()) {
      int color = effect.getEffect().value().getColor();
      int w = effect.getAmplifier() + 1;
      red += w * (color >> 16 & 0xFF);
      green += w * (color >> 8 & 0xFF);
      blue += w * (color & 0xFF);
      weight += w;
    }
    return weight == 0 ? defaultColor : ARGB.opaque(red / weight << 16 | green / weight << 8 | blue / weight);
  }

  public static void addPotionTooltip(Iterable<MobEffectInstance> effects, Consumer<Component> tooltip,
      float durationFactor, float ticksPerSecond) {
    boolean any = false;
    for (var effect : effects) {
      any = true;
      // No level is added for amplifiers above zero, as Minecraft does.
      var line = Component.translatable(effect.getEffect().value().getDescriptionId());
      if (!effect.endsWithin(20)) {
        int seconds = (int) (Math.floor(effect.getDuration() * durationFactor) / ticksPerSecond);
        line = Component.translatable("potion.withDuration", line,
            Component.literal(String.format("%d:%02d", seconds / 60, seconds % 60)));
      }
      tooltip.accept(line.withStyle(effect.getEffect().value().isBeneficial() ? ChatFormatting.BLUE : ChatFormatting.RED));
    }
    if (!any) tooltip.accept(Component.translatable("effect.none").withStyle(ChatFormatting.GRAY));
  }
}
