// Stand-in for Minecraft's GameTestInstance: one registered game test.
package net.minecraft.gametest.framework;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.Holder;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;

public abstract class GameTestInstance {
  private final TestData<Holder<TestEnvironmentDefinition<?>>> info;

  protected GameTestInstance(TestData<Holder<TestEnvironmentDefinition<?>>> info) {
    this.info = info;
  }

  public abstract void run(GameTestHelper helper);

  public abstract MapCodec<? extends GameTestInstance> codec();

  protected abstract MutableComponent typeDescription();

  public abstract Component describe();

  public TestData<Holder<TestEnvironmentDefinition<?>>> info() {
    return info;
  }

  protected MutableComponent describeType() {
    return Component.translatable("test_instance.description.type", typeDescription());
  }

  protected Component descriptionRow(String translationKey, String value) {
    return Component.literal("\n").append(Component.translatable(translationKey, value));
  }

  protected Component describeInfo() {
    return descriptionRow("test_instance.description.structure", info.structure().toString());
  }
}
