// Stand-in for Minecraft's DataComponents; the stand-in never saves these.
package net.minecraft.core.component;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.alchemy.PotionContents;
import net.minecraft.world.item.component.Consumable;

public final class DataComponents {
  public static final DataComponentType<Component> CUSTOM_NAME = register("custom_name");
  public static final DataComponentType<Component> ITEM_NAME = register("item_name");
  public static final DataComponentType<Identifier> ITEM_MODEL = register("item_model");
  public static final DataComponentType<FoodProperties> FOOD = register("food");
  public static final DataComponentType<Consumable> CONSUMABLE = register("consumable");
  public static final DataComponentType<PotionContents> POTION_CONTENTS = register("potion_contents");
  public static final DataComponentType<Float> POTION_DURATION_SCALE = register("potion_duration_scale");

  /**
   * Types made here get no codec and no stream codec, so codec() and streamCodec() return null,
   * unlike the game, where these components have both.
   */
  private static <T> DataComponentType<T> register(String name) {
    DataComponentType<T> type = DataComponentType.<T>builder().build();
    BuiltInRegistries.DATA_COMPONENT_TYPE.register(Identifier.withDefaultNamespace(name), type);
    return type;
  }

  private DataComponents() {}
}
