/*
 * Round-trips the coating and laced components through both the JSON codec and the stream codec
 * their types carry. It then feeds hand-written JSON to check that out-of-range fields throw and
 * that a missing hits field reads as zero.
 */
package com.privemex.envenom.component;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonParser;
import com.privemex.envenom.Coatings;

import java.util.Optional;
import java.util.UUID;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionContents;
import net.minecraft.world.item.alchemy.Potions;
import net.neoforged.fml.StandInLauncher;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Job 14: each component comes back equal through the codecs it was registered with, and bad saved data is refused. */
class SaveAndSyncTest {
  @BeforeAll
  static void boot() throws Exception {
    StandInLauncher.boot();
  }

  /**
   * Encodes to JSON text and parses it back before decoding, so the value must survive a real
   * string form. The stream half also requires decoding to consume every byte the encoder wrote,
   * which catches a field that is written but never read.
   */
  private static <T> void assertRoundTrips(DataComponentType<T> type, T value) {
    assertEquals(value, type.codec().decode(JsonParser.parseString(type.codec().encode(value).toString())));
    var buffer = new RegistryFriendlyByteBuf();
    type.streamCodec().encode(buffer, value);
    assertEquals(value, type.streamCodec().decode(buffer));
    assertEquals(0, buffer.readableBytes());
  }

  @Test
  void coatingAndDoseComeBackEqual() {
    // Coats twice, poison for 5 hits and then healing for 7, and takes one hit, so the round trip
    // covers a coating laid over an old one.
    var recoated = Coatings.coat(Coatings.coat(new ItemStack(Items.IRON_SWORD), new PotionContents(Potions.POISON), 5),
        new PotionContents(Potions.HEALING), 7);
    assertRoundTrips(EnvenomComponents.coating(), Coatings.get(recoated).afterHit());
    // The all-empty coating, with both optional fields absent, must come back equal too.
    assertRoundTrips(EnvenomComponents.coating(), new WeaponCoating(PotionContents.EMPTY, 0, 1, Optional.empty(), Optional.empty()));
    assertRoundTrips(EnvenomComponents.laced(), LacedFood.split(new PotionContents(Potions.POISON), 3).withPoisoner(UUID.randomUUID()));
    assertRoundTrips(EnvenomComponents.laced(), LacedFood.split(new PotionContents(Potions.POISON), 0));
  }

  @Test
  void savedDataOutOfRangeFailsAndMissingHitsReadAsZero() {
    var coating = EnvenomComponents.coating().codec();
    assertThrows(IllegalArgumentException.class, () -> coating.decode(JsonParser.parseString(
        "{\"potion\": {\"potion\": \"minecraft:poison\"}, \"max_hits\": 0}")));
    assertEquals(0, coating.decode(JsonParser.parseString("{\"potion\": {}, \"max_hits\": 3}")).hits());
    assertThrows(IllegalArgumentException.class, () -> EnvenomComponents.laced().codec().decode(JsonParser.parseString(
        "{\"potion\": {\"potion\": \"minecraft:poison\"}, \"duration_scale\": 2}")));
  }
}
