package com.privemex.envenom.event;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.privemex.envenom.Coatings;
import com.privemex.envenom.Lacing;
import com.privemex.envenom.component.EnvenomComponents;
import com.privemex.envenom.component.LacedFood;
import com.privemex.envenom.item.EnvenomItems;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.UUID;

import net.minecraft.core.NonNullList;
import net.minecraft.core.particles.ColorParticleOption;
import net.minecraft.core.registries.Registries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.entity.animal.cow.Cow;
import net.minecraft.world.entity.player.Player;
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
    @TempDir
    static Path world;

    private final ServerLevel level = StandInLauncher.newLevel();
    private final Player player = EntityTypes.PLAYER.create(level);
    private final Cow cow = EntityTypes.COW.create(level);

    @BeforeAll
    static void boot() throws IOException {
        StandInLauncher.boot();
        // maxHits 0 is out of range, so it falls back to its default of 12.
        Files.writeString(world.resolve("envenom-server.toml"),
                "maxHits = 0\nwearCurve = 0.05\ndurationScale = 0.5\naffectPlayers = false\n");
        StandInLauncher.loadServerConfig(world);
    }

    private static ItemStack potion() {
        var potion = new ItemStack(Items.POTION);
        potion.set(net.minecraft.core.component.DataComponents.POTION_CONTENTS, new PotionContents(Potions.POISON));
        return potion;
    }

    private ItemStack coatedSword(int hits, int maxHits) {
        var sword = Coatings.coat(new ItemStack(Items.IRON_SWORD), new PotionContents(Potions.POISON), maxHits);
        for (int i = 0; i < hits; i++) sword.set(EnvenomComponents.coating(), Coatings.get(sword).afterHit());
        player.setItemInHand(InteractionHand.MAIN_HAND, sword);
        return sword;
    }

    @Test
    void configDrivesTheCoatingTheRecipeMakes() throws IOException {
        var input = CraftingInput.of(1, 2, List.of(new ItemStack(Items.IRON_SWORD), EnvenomItems.cloth(new PotionContents(Potions.POISON), 1)));
        var sword = level.recipeAccess().getRecipeFor(RecipeType.CRAFTING, input, level).orElseThrow().value().assemble(input);
        assertEquals(12, Coatings.get(sword).maxHits());
        assertTrue(Files.readString(world.resolve("envenom-server.toml")).contains("maxHits = 12"));
    }

    @Test
    void strikeAppliesScaledEffectWearsAndSendsFeedback() {
        coatedSword(0, 12);
        player.attack(cow);
        // durationScale 0.5 of 900 ticks.
        assertEquals(450, cow.getEffect(MobEffects.POISON).getDuration());
        assertEquals(1, Coatings.get(player.getMainHandItem()).hits());
        assertEquals(14, level.sentParticles.size());
        assertEquals(0xFF87A363, ((ColorParticleOption) level.sentParticles.get(0)).color());
        assertEquals(List.of(SoundEvents.GENERIC_EXTINGUISH_FIRE), level.playedSounds);
    }

    @Test
    void dryBlowStillWearsAndStripsTheSpentCoating() {
        // At 1 of 2 hits, curve 0.05 fails 97% of blows; this seed's first roll (0.73) is one of them.
        level.getRandom().setSeed(0);
        coatedSword(1, 2);
        player.attack(cow);
        assertFalse(cow.hasEffect(MobEffects.POISON));
        assertNull(Coatings.get(player.getMainHandItem()));
        assertEquals("Iron Sword", player.getMainHandItem().getItemName().getString());
        assertTrue(level.sentParticles.isEmpty());
    }

    @Test
    void playersAreSparedAndDoNotWearWhenAffectPlayersIsOff() {
        coatedSword(0, 12);
        var target = EntityTypes.PLAYER.create(level);
        player.attack(target);
        assertFalse(target.hasEffect(MobEffects.POISON));
        assertEquals(0, Coatings.get(player.getMainHandItem()).hits());
    }

    @Test
    void blockedAndProjectileBlowsNeitherDoseNorWear() {
        coatedSword(0, 12);
        var playerAttack = level.registryAccess().lookupOrThrow(Registries.DAMAGE_TYPE).getOrThrow(DamageTypes.PLAYER_ATTACK);
        NeoForge.EVENT_BUS.post(new LivingDamageEvent.Post(cow, new DamageSource(playerAttack, player), 1, 1, 0));
        cow.hurtServer(level, new DamageSource(playerAttack, EntityTypes.COW.create(level), player), 1);
        assertFalse(cow.hasEffect(MobEffects.POISON));
        assertEquals(0, Coatings.get(player.getMainHandItem()).hits());
        // A mob's own swing does count.
        var mobAttack = level.registryAccess().lookupOrThrow(Registries.DAMAGE_TYPE).getOrThrow(DamageTypes.MOB_ATTACK);
        var attacker = EntityTypes.COW.create(level);
        attacker.setItemInHand(InteractionHand.MAIN_HAND, player.getMainHandItem());
        cow.hurtServer(level, new DamageSource(mobAttack, attacker), 1);
        assertTrue(cow.hasEffect(MobEffects.POISON));
    }

    @Test
    void eatingLacedFoodGivesTheStoredDoseToTheLivingOnly() {
        var bread = new ItemStack(Items.BREAD, 3);
        bread.set(EnvenomComponents.laced(), LacedFood.split(new PotionContents(Potions.POISON), 4));
        cow.setItemInHand(InteractionHand.MAIN_HAND, bread);
        cow.startUsingItem(InteractionHand.MAIN_HAND);
        cow.completeUsingItem();
        // The stored quarter scale, not the config's half.
        assertEquals(225, cow.getEffect(MobEffects.POISON).getDuration());
        assertEquals(2, bread.getCount());

        var dead = EntityTypes.COW.create(level);
        dead.hurtServer(level, new DamageSource(level.registryAccess().lookupOrThrow(Registries.DAMAGE_TYPE)
                .getOrThrow(DamageTypes.THORNS), player), 100);
        dead.setItemInHand(InteractionHand.MAIN_HAND, bread);
        dead.startUsingItem(InteractionHand.MAIN_HAND);
        dead.completeUsingItem();
        assertFalse(dead.hasEffect(MobEffects.POISON));
    }

    @Test
    void takingLacedFoodStampsTheCrafterButNeverOverwrites() {
        var grid = NonNullList.withSize(3, ItemStack.EMPTY);
        grid.set(0, potion());
        grid.set(1, new ItemStack(Items.HONEY_BOTTLE));
        grid.set(2, new ItemStack(Items.HONEY_BOTTLE));
        var input = CraftingInput.of(1, 3, grid);
        var result = level.recipeAccess().getRecipeFor(RecipeType.CRAFTING, input, level).orElseThrow().value().assemble(input);
        var merged = result.copy();
        var someoneElse = UUID.randomUUID();
        var theirs = result.copy();
        theirs.set(EnvenomComponents.laced(), Lacing.get(theirs).withPoisoner(someoneElse));
        player.getInventory().setItem(5, merged);
        player.getInventory().setItem(6, theirs);

        new ResultSlot(grid, 1).onTake(player, result);

        assertTrue(Lacing.get(result).wasPoisonedBy(player.getUUID()));
        assertTrue(Lacing.get(merged).wasPoisonedBy(player.getUUID()));
        assertTrue(Lacing.get(theirs).wasPoisonedBy(someoneElse));
        // Every ingredient is used up and no glass bottle is handed back.
        assertTrue(grid.stream().allMatch(ItemStack::isEmpty));
    }
}
