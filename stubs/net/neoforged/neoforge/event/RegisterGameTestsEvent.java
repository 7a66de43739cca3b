// Stand-in for NeoForge's RegisterGameTestsEvent.
package net.neoforged.neoforge.event;

import java.util.function.Function;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.gametest.framework.GameTestInstance;
import net.minecraft.gametest.framework.TestData;
import net.minecraft.gametest.framework.TestEnvironmentDefinition;
import net.minecraft.resources.Identifier;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

public class RegisterGameTestsEvent extends Event implements IModBusEvent {
  public Holder<TestEnvironmentDefinition<?>> registerEnvironment(Identifier id, TestEnvironmentDefinition<?> definition) {
    return BuiltInRegistries.TEST_ENVIRONMENT.register(id, definition);
  }

  public void registerTest(Identifier id,
      Function<TestData<Holder<TestEnvironmentDefinition<?>>>, ? extends GameTestInstance> factory,
      TestData<Holder<TestEnvironmentDefinition<?>>> data) {
    BuiltInRegistries.TEST_INSTANCE.register(id, factory.apply(data));
  }
}
