// Stand-in for Minecraft's SoundEvents.
package net.minecraft.sounds;

import net.minecraft.resources.Identifier;

public final class SoundEvents {
  public static final SoundEvent GENERIC_EXTINGUISH_FIRE =
      new SoundEvent(Identifier.withDefaultNamespace("entity.generic.extinguish_fire"));

  private SoundEvents() {}
}
