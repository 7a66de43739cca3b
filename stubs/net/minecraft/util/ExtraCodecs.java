// Stand-in for Minecraft's ExtraCodecs: an RGB color as a packed int.
package net.minecraft.util;

import com.mojang.serialization.Codec;

public final class ExtraCodecs {
  public static final Codec<Integer> RGB_COLOR_CODEC = Codec.INT;

  private ExtraCodecs() {}
}
