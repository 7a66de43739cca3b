// Stand-in for Minecraft's FeatureFlagSet: the experimental features a world has turned on.
package net.minecraft.world.flag;

import java.util.Set;

public record FeatureFlagSet(Set<String> flags) {}
