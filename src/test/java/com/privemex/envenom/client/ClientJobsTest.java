/*
 * Checks what a player sees: coated weapon tooltips, the laced note on food, model tint, the
 * coating tint source's fallback, the creative tab and the config screen factory. The helpers read
 * tooltips as plain strings and fake wear on a coating by rewriting its component, so no strike is
 * ever run. All expected numbers come from the config defaults.
 */
package com.privemex.envenom.client;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonParser;
import com.privemex.envenom.Coatings;
import com.privemex.envenom.Envenom;
import com.privemex.envenom.component.EnvenomComponents;
import com.privemex.envenom.component.LacedFood;
import com.privemex.envenom.item.EnvenomCreativeTabs;
import com.privemex.envenom.item.EnvenomItems;

import java.util.List;
import java.util.Set;

import net.minecraft.ChatFormatting;
import net.minecraft.client.color.item.ItemTintSources;
import net.minecraft.client.renderer.item.ItemModelResolver;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.flag.FeatureFlagSet;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.alchemy.PotionContents;
import net.minecraft.world.item.alchemy.Potions;
import net.neoforged.fml.StandInLauncher;
import net.neoforged.neoforge.client.gui.ConfigurationScreen;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;

import org.jspecify.annotations.Nullable;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Jobs 2, 11, 12 and the config screen: tab, tooltips, tint. The config stays unloaded, so its defaults apply. */
class ClientJobsTest {
  @BeforeAll
  static void boot() throws Exception {
    StandInLauncher.boot();
  }

  /**
   * Flattens each tooltip line to plain text, dropping its style, so whole tooltips compare as
   * string lists; the viewer is passed through so tests can vary who looks.
   */
  private static List<String> tooltip(ItemStack stack, @Nullable Player viewer) {
    return stack.getTooltipLines(Item.TooltipContext.EMPTY, viewer, TooltipFlag.NORMAL).stream()
        .map(Component::getString).toList();
  }

  /**
   * Coats a fresh iron sword with poison for 10 hits, then stores afterHit's result back hits
   * times, so the stack reads as if it had struck that often.
   */
  private static ItemStack worn(int hits) {
    var stack = Coatings.coat(new ItemStack(Items.IRON_SWORD), new PotionContents(Potions.POISON), 10);
    for (int i = 0; i < hits; i++) stack.set(EnvenomComponents.coating(), Coatings.get(stack).afterHit());
    return stack;
  }

  @Test
  void coatedWeaponTooltipShowsScaledEffectsAndAPotencyBarThatRoundsAndChangesColor() {
    // 900 ticks of poison at the default scale of 0.125 last 112 ticks, 5 seconds.
    assertEquals(List.of("Iron Sword (Poison)", "Poison (0:05)", "Potency: 100% ▓▓▓▓▓▓▓▓"), tooltip(worn(0), null));
    // With the default curve of 1.25, 5 of 10 hits leave 58%.
    assertEquals("Potency: 58% ▓▓▓▓▓░░░", tooltip(worn(5), null).get(2));
    // Reads the style of the first sibling on the potency line at 0, 5 and 8 of 10 hits; the test
    // expects green, yellow, then red, so the color shifts as the coating wears.
    assertEquals(List.of(ChatFormatting.GREEN, ChatFormatting.YELLOW, ChatFormatting.RED), List.of(0, 5, 8).stream().map(hits ->
        worn(hits).getTooltipLines(Item.TooltipContext.EMPTY, null, TooltipFlag.NORMAL).get(2).getSiblings().get(0).getStyle()).toList());
  }

  @Test
  void lacedNoteShowsOnlyToThePoisoner() {
    var level = StandInLauncher.newLevel();
    var poisoner = EntityTypes.PLAYER.create(level);
    var bread = new ItemStack(Items.BREAD);
    // The component is built with split and then stamped with this player's UUID; the note should
    // show for that player only, not for another player or a null viewer.
    bread.set(EnvenomComponents.laced(), LacedFood.split(new PotionContents(Potions.POISON), 2).withPoisoner(poisoner.getUUID()));
    assertEquals(List.of("Bread", "Laced by you"), tooltip(bread, poisoner));
    assertEquals(List.of("Bread"), tooltip(bread, EntityTypes.PLAYER.create(level)));
    assertEquals(List.of("Bread"), tooltip(bread, null));
  }

  @Test
  void coatedWeaponModelTintsItsCoatingLayerWithTheCoatingColor() {
    // tints gives one color per tint layer; the test expects plain white on the first and the
    // poison coating's color on the second.
    assertArrayEquals(new int[] {0xFFFFFFFF, 0xFF87A363}, ItemModelResolver.tints(worn(0), null, null));
  }

  @Test
  void coatingTintFallsBackToItsDefaultOnAnUncoatedStack() {
    // The JSON names only the type and gives no default, so the expected color on an uncoated
    // sword is the source's own fallback.
    var source = ItemTintSources.decode(JsonParser.parseString("{\"type\": \"envenom:coating\"}").getAsJsonObject());
    assertEquals(0xFF385DC6, source.calculate(new ItemStack(Items.IRON_SWORD), null, null));
  }

  @Test
  void creativeTabListsClothThenOneCoatingClothPerPotionWithEffects() {
    var tab = EnvenomCreativeTabs.MAIN.get();
    // No enabled feature flags and no operator permissions; the test expects exactly three entries
    // in this order: plain cloth, then poison and healing coating cloths.
    tab.buildContents(new CreativeModeTab.ItemDisplayParameters(new FeatureFlagSet(Set.of()), false, BuiltInRegistries.ACCESS));
    var items = tab.getDisplayItems();
    assertEquals(3, items.size());
    assertTrue(items.get(0).is(EnvenomItems.CLOTH.get()));
    assertTrue(Coatings.potionOf(items.get(1)).is(Potions.POISON));
    assertTrue(Coatings.potionOf(items.get(2)).is(Potions.HEALING));
    assertEquals("Envenom", tab.getDisplayName().getString());
  }

  @Test
  void configScreenIsMadeForTheModsContainer() {
    var container = StandInLauncher.getContainer(Envenom.MODID);
    // The factory gets the container and a null parent screen; the cast expects it to build a
    // ConfigurationScreen tied to that same container.
    var screen = container.getCustomExtension(IConfigScreenFactory.class).orElseThrow().createScreen(container, null);
    assertSame(container, ((ConfigurationScreen) screen).getMod());
  }
}
