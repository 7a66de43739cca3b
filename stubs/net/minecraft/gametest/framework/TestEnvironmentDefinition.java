// Stand-in for Minecraft's TestEnvironmentDefinition: the conditions a game test runs under.
package net.minecraft.gametest.framework;

import java.util.List;

import net.minecraft.core.Holder;

public interface TestEnvironmentDefinition<SavedDataType> {
    /** Every listed environment at once; with none listed, a plain level. */
    record AllOf(List<Holder<TestEnvironmentDefinition<?>>> definitions) implements TestEnvironmentDefinition<Object> {}
}
