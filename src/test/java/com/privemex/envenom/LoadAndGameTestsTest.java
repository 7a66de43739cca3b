/*
 * Boots the mod once through StandInLauncher, then checks that loading put the mod's items, laced
 * component, three recipe serializers, creative tab and test instance type into the built-in
 * registries. It also checks that the container's first config is the SERVER spec and that the
 * config getters give their defaults before any file is loaded. Finally it runs each registered
 * game test as its own JUnit dynamic test.
 */
package com.privemex.envenom;

import static org.junit.jupiter.api.Assertions.*;

import com.privemex.envenom.component.EnvenomComponents;
import com.privemex.envenom.item.EnvenomItems;

import java.util.stream.Stream;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.ItemStack;
import net.neoforged.fml.StandInLauncher;
import net.neoforged.fml.config.ModConfig;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.DynamicTest;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestFactory;

/** Job 1, loading the mod, and job 15, its own game tests as the launcher registers them. */
class LoadAndGameTestsTest {
  @BeforeAll
  static void boot() throws Exception {
    StandInLauncher.boot();
  }

  @Test
  void loadingRegistersEverythingTheModOwns() {
    assertEquals(64, new ItemStack(EnvenomItems.CLOTH.get()).getMaxStackSize());
    assertEquals(16, new ItemStack(EnvenomItems.COATING_CLOTH.get()).getMaxStackSize());
    assertEquals(Envenom.id("laced"), BuiltInRegistries.DATA_COMPONENT_TYPE.getKey(EnvenomComponents.laced()));
    for (var id : new String[] {"coat_weapon", "clean_weapon", "lace_food"}) assertTrue(BuiltInRegistries.RECIPE_SERIALIZER.get(Envenom.id(id)).isPresent());
    assertTrue(BuiltInRegistries.CREATIVE_MODE_TAB.get(Envenom.id("main")).isPresent() && BuiltInRegistries.TEST_INSTANCE_TYPE.get(Envenom.id("test")).isPresent());
    var config = StandInLauncher.getContainer(Envenom.MODID).getConfigs().get(0);
    assertEquals(ModConfig.Type.SERVER, config.type());
    assertEquals(EnvenomConfig.SPEC, config.spec());
  }

  @Test
  void unloadedConfigReadsItsDefaults() {
    assertEquals(EnvenomConfig.DEFAULT_MAX_HITS, EnvenomConfig.maxHits());
    assertTrue(EnvenomConfig.affectPlayers());
  }

  @TestFactory
  Stream<DynamicTest> gameTests() {
    var tests = BuiltInRegistries.TEST_INSTANCE.listElements().toList();
    // Pins the number of registered game tests at 14, so adding or removing one means changing
    // this count. Each test's registry id becomes its display name, and a test passes only when
    // runTest returns null.
    assertEquals(14, tests.size());
    return tests.stream().map(test -> DynamicTest.dynamicTest(test.key().identifier().toString(),
        () -> assertNull(StandInLauncher.runTest(test.value()))));
  }
}
