// Stand-in for Minecraft's BuiltInRegistries; it holds the world's registries too.
package net.minecraft.core.registries;

import com.mojang.serialization.MapCodec;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.component.DataComponents;
import net.minecraft.gametest.framework.GameTestInstance;
import net.minecraft.gametest.framework.TestEnvironmentDefinition;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.item.crafting.RecipeSerializer;

public final class BuiltInRegistries {
  private static final Map<ResourceKey<?>, Registry<?>> REGISTRIES = new LinkedHashMap<>();
  public static final RegistryAccess ACCESS = new RegistryAccess(REGISTRIES);

  public static final Registry<DataComponentType<?>> DATA_COMPONENT_TYPE = create(Registries.DATA_COMPONENT_TYPE);
  public static final Registry<MobEffect> MOB_EFFECT = create(Registries.MOB_EFFECT);
  public static final Registry<Potion> POTION = create(Registries.POTION);
  public static final Registry<Item> ITEM = create(Registries.ITEM);
  public static final Registry<EntityType<?>> ENTITY_TYPE = create(Registries.ENTITY_TYPE);
  /**
   * The game keeps damage types, test environments and test instances in registries loaded with
   * the world, not in built-in ones as here.
   */
  public static final Registry<DamageType> DAMAGE_TYPE = create(Registries.DAMAGE_TYPE);
  public static final Registry<CreativeModeTab> CREATIVE_MODE_TAB = create(Registries.CREATIVE_MODE_TAB);
  public static final Registry<RecipeSerializer<?>> RECIPE_SERIALIZER = create(Registries.RECIPE_SERIALIZER);
  public static final Registry<MapCodec<? extends GameTestInstance>> TEST_INSTANCE_TYPE =
      create(Registries.TEST_INSTANCE_TYPE);
  public static final Registry<TestEnvironmentDefinition<?>> TEST_ENVIRONMENT = create(Registries.TEST_ENVIRONMENT);
  public static final Registry<GameTestInstance> TEST_INSTANCE = create(Registries.TEST_INSTANCE);

  private static <T> Registry<T> create(ResourceKey<? extends Registry<T>> key) {
    var registry = new Registry<>(key);
    REGISTRIES.put(key, registry);
    return registry;
  }

  public static Collection<Registry<?>> registries() {
    return REGISTRIES.values();
  }

  /**
   * Only touches one constant from each class so their static registrations run; the game's
   * bootstrap does much more and freezes the registries.
   */
  public static void bootStrap() {
    List.of(DataComponents.ITEM_NAME, MobEffects.POISON, Potions.WATER, Items.AIR, EntityTypes.COW,
        DamageTypes.THORNS, RecipeSerializer.SHAPED);
  }

  private BuiltInRegistries() {}
}
