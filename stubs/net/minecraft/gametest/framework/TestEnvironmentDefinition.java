// Stand-in for Minecraft's TestEnvironmentDefinition: the conditions a game test runs under.
package net.minecraft.gametest.framework;

import java.util.List;

import net.minecraft.core.Holder;

public interface TestEnvironmentDefinition<SavedDataType> {
  record AllOf(List<Holder<TestEnvironmentDefinition<?>>> definitions) implements TestEnvironmentDefinition<Object> {}
}
