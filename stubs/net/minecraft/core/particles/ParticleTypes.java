// Stand-in for Minecraft's ParticleTypes.
package net.minecraft.core.particles;

import net.minecraft.resources.Identifier;

public final class ParticleTypes {
  public static final ParticleType<ColorParticleOption> ENTITY_EFFECT =
      new ParticleType<>(Identifier.withDefaultNamespace("entity_effect"));

  private ParticleTypes() {}
}
