// Stand-in for Minecraft's TestData: a game test's environment, structure and tick budget.
package net.minecraft.gametest.framework;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;

/**
 * Has fewer fields than the game's TestData, which also holds rotation, attempt counts and sky
 * access.
 */
public record TestData<EnvironmentType>(EnvironmentType environment, Identifier structure, int maxTicks, int setupTicks,
    boolean required) {
  public static final MapCodec<TestData<Holder<TestEnvironmentDefinition<?>>>> CODEC = RecordCodecBuilder.mapCodec(i -> i.group(
      BuiltInRegistries.TEST_ENVIRONMENT.holderByNameCodec().fieldOf("environment").forGetter(TestData::environment),
      Identifier.CODEC.fieldOf("structure").forGetter(TestData::structure),
      Codec.INT.fieldOf("max_ticks").forGetter(TestData::maxTicks),
      Codec.INT.optionalFieldOf("setup_ticks", 0).forGetter(TestData::setupTicks),
      Codec.BOOL.optionalFieldOf("required", true).forGetter(TestData::required))
      .apply(i, TestData::new));
}
