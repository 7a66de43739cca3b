// Stand-in for Minecraft's MobEffectInstance: an effect for so many ticks at an amplifier.
package net.minecraft.world.effect;

import net.minecraft.core.Holder;

public record MobEffectInstance(Holder<MobEffect> effect, int duration, int amplifier) {
  public MobEffectInstance(Holder<MobEffect> effect, int duration) {
    this(effect, duration, 0);
  }

  public Holder<MobEffect> getEffect() {
    return effect;
  }

  public int getDuration() {
    return duration;
  }

  public int getAmplifier() {
    return amplifier;
  }

  public boolean endsWithin(int ticks) {
    // An infinite duration of -1 counts as ending here. Minecraft's endsWithin returns false for
    // it.
    return duration <= ticks;
  }

  public MobEffectInstance withScaledDuration(float scale) {
    return new MobEffectInstance(effect, Math.max((int) Math.floor(duration * scale), 1), amplifier);
  }
}
