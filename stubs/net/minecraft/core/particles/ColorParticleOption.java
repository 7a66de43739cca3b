// Stand-in for Minecraft's ColorParticleOption: a particle tinted with an ARGB color.
package net.minecraft.core.particles;

public record ColorParticleOption(ParticleType<ColorParticleOption> type, int color) implements ParticleOptions {
  public static ColorParticleOption create(ParticleType<ColorParticleOption> type, int color) {
    return new ColorParticleOption(type, color);
  }
}
