// Stand-in for Minecraft's Items: the vanilla items the mod and its data name.
package net.minecraft.world.item;

import java.util.List;

import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.alchemy.PotionContents;
import net.minecraft.world.item.component.Consumable;

public final class Items {
  public static final Item AIR = register("air", new Item.Properties());
  public static final Item STRING = register("string", new Item.Properties());
  public static final Item GLASS_BOTTLE = register("glass_bottle", new Item.Properties());
  public static final Item IRON_SWORD = register("iron_sword", new Item.Properties().stacksTo(1));
  public static final Item POTION = register("potion", new Item.Properties().stacksTo(1)
      .component(DataComponents.POTION_CONTENTS, PotionContents.EMPTY)
      .component(DataComponents.CONSUMABLE, Consumable.DEFAULT_FOOD));
  public static final Item BREAD = register("bread", new Item.Properties().food(new FoodProperties(5, 6f)));
  public static final Item MUSHROOM_STEW =
      register("mushroom_stew", new Item.Properties().stacksTo(1).food(new FoodProperties(6, 7.2f)));
  public static final Item HONEY_BOTTLE = register("honey_bottle", new Item.Properties().stacksTo(16)
      .craftRemainder(GLASS_BOTTLE).food(new FoodProperties(6, 1.2f), new Consumable(2f)));

  static {
    // Swords other than iron and all the axes get registry entries only, with no field each,
    // unlike Minecraft's Items, which has a public field for every one, such as DIAMOND_AXE.
    for (var material : List.of("wooden", "stone", "copper", "iron", "golden", "diamond", "netherite")) {
      if (!material.equals("iron")) register(material + "_sword", new Item.Properties().stacksTo(1));
      register(material + "_axe", new Item.Properties().stacksTo(1));
    }
  }

  private static Item register(String name, Item.Properties properties) {
    var id = Identifier.withDefaultNamespace(name);
    var item = new Item(properties.setId(ResourceKey.create(Registries.ITEM, id)));
    BuiltInRegistries.ITEM.register(id, item);
    return item;
  }

  private Items() {}
}
