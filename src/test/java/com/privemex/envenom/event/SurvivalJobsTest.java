/*
 * Drives strikes, eating and crafting through a level from StandInLauncher after writing and
 * loading a server config with maxHits 0, wearCurve 0.05, durationScale 0.5 and affectPlayers
 * false. JUnit builds a new instance for each test, so each test gets a fresh level, player and
 * cow, while boot and the config load run once for the class. hitsAfter arms the player and swings
 * once; source builds damage with separate direct and causing entities.
 */
package com.privemex.envenom.event;

import static org.junit.jupiter.api.Assertions.*;

import com.privemex.envenom.Coatings;
import com.privemex.envenom.Lacing;
import com.privemex.envenom.component.EnvenomComponents;
import com.privemex.envenom.component.LacedFood;
import com.privemex.envenom.item.EnvenomItems;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.UUID;

import net.minecraft.core.NonNullList;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.particles.ColorParticleOption;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.inventory.ResultSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionContents;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.item.crafting.CraftingInput;
import net.minecraft.world.item.crafting.RecipeType;
import net.neoforged.fml.StandInLauncher;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.LivingDamageEvent;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Jobs 7, 9, 10 and 13: strikes as the SERVER config drives them, eating laced food, the poisoner stamp. */
class SurvivalJobsTest {
  /**
   * JUnit fills this static folder before the BeforeAll method runs, so boot can write the config
   * file into it.
   */
  @TempDir
  static Path world;

  private final net.minecraft.server.level.ServerLevel level = StandInLauncher.newLevel();
  private final net.minecraft.world.entity.player.Player player = EntityTypes.PLAYER.create(level);
  private final LivingEntity cow = EntityTypes.COW.create(level);

  @BeforeAll
  static void boot() throws Exception {
    StandInLauncher.boot();
    // maxHits 0 is out of range, so it falls back to its default of 12.
    Files.writeString(world.resolve("envenom-server.toml"), "maxHits = 0\nwearCurve = 0.05\ndurationScale = 0.5\naffectPlayers = false\n");
    // Loads from the file just written, after boot; the tests below expect durationScale,
    // wearCurve and affectPlayers to come from it.
    StandInLauncher.loadServerConfig(world);
  }

  /**
   * Coats a sword for maxHits, wears it by hand hits times, puts it in the main hand and attacks
   * once. It returns the hits afterwards, or -1 once the coating is gone from the stack.
   */
  private int hitsAfter(int hits, int maxHits, LivingEntity target) {
    var sword = Coatings.coat(new ItemStack(Items.IRON_SWORD), new PotionContents(Potions.POISON), maxHits);
    for (int i = 0; i < hits; i++) sword.set(EnvenomComponents.coating(), Coatings.get(sword).afterHit());
    player.setItemInHand(InteractionHand.MAIN_HAND, sword);
    player.attack(target);
    return Coatings.get(sword) == null ? -1 : Coatings.get(sword).hits();
  }

  private DamageSource source(ResourceKey<DamageType> type, Entity direct, Entity causing) {
    // Looks up the damage type holder in the level's registries, so a test can give a direct
    // entity that differs from the causing one, as a projectile would.
    return new DamageSource(level.registryAccess().lookupOrThrow(Registries.DAMAGE_TYPE).getOrThrow(type), direct, causing);
  }

  @Test
  void configDrivesTheCoatingTheRecipeMakes() {
    var input = CraftingInput.of(1, 2, List.of(new ItemStack(Items.IRON_SWORD), EnvenomItems.cloth(new PotionContents(Potions.POISON), 1)));
    // Goes through the level's recipe lookup rather than CoatWeaponRecipe itself, so the
    // registered recipe is what reads the loaded maxHits.
    var sword = level.recipeAccess().getRecipeFor(RecipeType.CRAFTING, input, level).orElseThrow().value().assemble(input);
    assertEquals(12, Coatings.get(sword).maxHits());
  }

  @Test
  void strikeAppliesScaledEffectWearsAndSendsFeedback() {
    assertEquals(1, hitsAfter(0, 12, cow));
    // Poison's 900 ticks times the loaded durationScale of 0.5 give 450; one strike is also
    // expected to send 14 particles in the coating's color and play one extinguish sound.
    assertEquals(450, cow.getEffect(MobEffects.POISON).getDuration());
    assertEquals(14, level.sentParticles.size());
    assertEquals(0xFF87A363, ((ColorParticleOption) level.sentParticles.get(0)).color());
    assertEquals(List.of(SoundEvents.GENERIC_EXTINGUISH_FIRE), level.playedSounds);
  }

  @Test
  void dryAndKillingBlowsStillWearAndASpentCoatingIsStripped() {
    // At 1 of 2 hits, curve 0.05 fails 97% of blows; this seed's first roll (0.73) is one of them.
    level.getRandom().setSeed(0);
    assertEquals(-1, hitsAfter(1, 2, cow));
    assertFalse(cow.hasEffect(MobEffects.POISON));
    // The -1 means the second of two hits spent the coating, and the plain name shows the held
    // sword no longer reads as coated.
    assertEquals("Iron Sword", player.getMainHandItem().getItemName().getString());
    cow.hurtServer(level, source(DamageTypes.THORNS, player, player), 8);
    // Thorns damage from the player is not a strike; the fresh sword's next blow still wears to 1,
    // yet no particles are expected.
    assertEquals(1, hitsAfter(0, 12, cow));
    assertTrue(level.sentParticles.isEmpty());
  }

  @Test
  void playersAreSparedAndDoNotWearWhenAffectPlayersIsOff() {
    var target = EntityTypes.PLAYER.create(level);
    // With affectPlayers false from the loaded file, a player target gets no poison and the
    // coating stays at 0 hits.
    assertEquals(0, hitsAfter(0, 12, target));
    assertFalse(target.hasEffect(MobEffects.POISON));
  }

  @Test
  void blockedAndProjectileBlowsNeitherDoseNorWearButAMobSwingDoes() {
    player.setItemInHand(InteractionHand.MAIN_HAND, Coatings.coat(new ItemStack(Items.IRON_SWORD), new PotionContents(Potions.POISON), 12));
    // Posts the after-damage event by hand with 1 and 0 as its amounts, the blocked blow of the
    // test name; the next hurt has a cow as the direct entity, the projectile case.
    NeoForge.EVENT_BUS.post(new LivingDamageEvent.Post(cow, source(DamageTypes.PLAYER_ATTACK, player, player), 1, 0));
    cow.hurtServer(level, source(DamageTypes.PLAYER_ATTACK, EntityTypes.COW.create(level), player), 1);
    assertFalse(cow.hasEffect(MobEffects.POISON));
    assertEquals(0, Coatings.get(player.getMainHandItem()).hits());
    var mob = EntityTypes.COW.create(level);
    // The mob holds the same unworn stack, and its MOB_ATTACK blow is expected to poison the cow,
    // so strikes are not limited to players.
    mob.setItemInHand(InteractionHand.MAIN_HAND, player.getMainHandItem());
    cow.hurtServer(level, source(DamageTypes.MOB_ATTACK, mob, mob), 1);
    assertTrue(cow.hasEffect(MobEffects.POISON));
  }

  @Test
  void eatingLacedFoodGivesTheStoredDoseToTheLivingOnly() {
    var bread = new ItemStack(Items.BREAD, 3);
    bread.set(EnvenomComponents.laced(), LacedFood.split(new PotionContents(Potions.POISON), 4));
    var dead = EntityTypes.COW.create(level);
    dead.hurtServer(level, source(DamageTypes.THORNS, player, player), 100);
    // The same 3-bread stack is eaten once by the living cow and once by one killed with 100
    // thorns damage; 1 bread is left, so the dead eater's bite is still used up.
    for (var eater : List.of(cow, dead)) {
      eater.setItemInHand(InteractionHand.MAIN_HAND, bread);
      eater.startUsingItem(InteractionHand.MAIN_HAND);
      eater.completeUsingItem();
    }
    // The stored quarter scale, not the config's half.
    assertEquals(225, cow.getEffect(MobEffects.POISON).getDuration());
    assertFalse(dead.hasEffect(MobEffects.POISON));
    assertEquals(1, bread.getCount());
  }

  @Test
  void takingLacedFoodStampsTheCrafterButNeverOverwrites() {
    var potion = new ItemStack(Items.POTION);
    potion.set(DataComponents.POTION_CONTENTS, new PotionContents(Potions.POISON));
    var grid = NonNullList.withSize(3, new ItemStack(Items.HONEY_BOTTLE));
    grid.set(0, potion);
    var input = CraftingInput.of(1, 3, grid);
    // A poison potion over two honey bottles in a 1 by 3 column is expected to match a crafting
    // recipe that makes laced food.
    var result = level.recipeAccess().getRecipeFor(RecipeType.CRAFTING, input, level).orElseThrow().value().assemble(input);
    var merged = result.copy();
    var theirs = result.copy();
    var someoneElse = UUID.randomUUID();
    theirs.set(EnvenomComponents.laced(), Lacing.get(theirs).withPoisoner(someoneElse));
    player.getInventory().setItem(5, merged);
    player.getInventory().setItem(6, theirs);

    // Taking the result should stamp the player on the taken stack and on the unstamped copy in
    // the inventory, while the copy already naming someone else keeps that poisoner.
    new ResultSlot(grid, 1).onTake(player, result);

    assertTrue(Lacing.get(result).wasPoisonedBy(player.getUUID()));
    assertTrue(Lacing.get(merged).wasPoisonedBy(player.getUUID()));
    assertTrue(Lacing.get(theirs).wasPoisonedBy(someoneElse));
    // Every ingredient is used up and no glass bottle is handed back.
    assertTrue(grid.stream().allMatch(ItemStack::isEmpty));
  }
}
