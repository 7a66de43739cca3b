/*
 * Registers fourteen in-world game tests for weapon coatings, the cloth recipes and food lacing,
 * all under one custom test instance type. register(IEventBus) attaches the deferred type registry
 * and a listener to the mod bus. When RegisterGameTestsEvent fires, registerTests creates one
 * empty environment. For each test it stores the body in EnvenomTestInstance's shared table by
 * identifier, then registers an entry that carries only that identifier and the test data. At run
 * time the instance finds its body by that identifier, so both halves must use the same id. Each
 * body builds items, entities or crafting grids through the helper, asserts the expected outcome
 * and ends with succeed.
 */
package com.privemex.envenom.test;

import com.mojang.serialization.MapCodec;
import com.privemex.envenom.Coatings;
import com.privemex.envenom.Envenom;
import com.privemex.envenom.Lacing;
import com.privemex.envenom.component.EnvenomComponents;
import com.privemex.envenom.component.LacedFood;
import com.privemex.envenom.component.WeaponCoating;
import com.privemex.envenom.item.EnvenomItems;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.function.Consumer;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.Registries;
import net.minecraft.gametest.framework.GameTestHelper;
import net.minecraft.gametest.framework.GameTestInstance;
import net.minecraft.gametest.framework.TestData;
import net.minecraft.gametest.framework.TestEnvironmentDefinition;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.entity.animal.cow.Cow;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionContents;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.item.crafting.CraftingInput;
import net.minecraft.world.item.crafting.CraftingRecipe;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.GameType;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.event.RegisterGameTestsEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/** In-world regression tests for coatings, the cloth line and lacing. */
public final class EnvenomGameTests {

    /** The one test type; each test's name travels as instance data, its body is registered in EnvenomTestInstance. */
    public static final DeferredRegister<MapCodec<? extends GameTestInstance>> TEST_TYPES =
            DeferredRegister.create(Registries.TEST_INSTANCE_TYPE, "envenom");

    /**
     * Registered as "test" under the envenom namespace. EnvenomTestInstance.codec() returns this
     * holder's value, so every instance serializes as this one type.
     */
    public static final DeferredHolder<MapCodec<? extends GameTestInstance>, MapCodec<EnvenomTestInstance>> TEST_TYPE =
            TEST_TYPES.register("test", () -> EnvenomTestInstance.CODEC);

    /**
     * Needs the mod event bus: the deferred register only registers the type once bound to it.
     * Without the listener, no test entry is ever created.
     */
    public static void register(IEventBus modEventBus) {
        TEST_TYPES.register(modEventBus);
        modEventBus.addListener(EnvenomGameTests::registerTests);
    }

    /**
     * Runs once per RegisterGameTestsEvent. The environment is an AllOf over an empty list, so it
     * imposes no world setup on any test.
     */
    private static void registerTests(RegisterGameTestsEvent event) {
        var environment = event.registerEnvironment(
                Envenom.id("default"),
                new TestEnvironmentDefinition.AllOf(List.of()));

        // Each name becomes an identifier in the mod namespace and must be distinct, because the
        // body table is a map and a repeated identifier would replace the earlier body.
        register(event, environment, "coating_applies_effect", EnvenomGameTests::coatingAppliesEffect);
        register(event, environment, "coating_wears_off", EnvenomGameTests::coatingWearsOff);
        register(event, environment, "recipe_coats_weapon", EnvenomGameTests::recipeCoatsWeapon);
        register(event, environment, "retaliation_does_not_wear", EnvenomGameTests::retaliationDoesNotWear);
        register(event, environment, "recoat_preserves_original", EnvenomGameTests::recoatPreservesOriginal);
        register(event, environment, "string_weaves_into_cloth", EnvenomGameTests::stringWeavesIntoCloth);
        register(event, environment, "steeping_yields_four_cloths", EnvenomGameTests::steepingYieldsFourCoatingCloths);
        register(event, environment, "cloth_cleans_a_coating", EnvenomGameTests::clothCleansACoating);
        register(event, environment, "lacing_splits_the_dose", EnvenomGameTests::lacingSplitsTheDose);
        register(event, environment, "laced_food_looks_ordinary", EnvenomGameTests::lacedFoodLooksOrdinary);
        register(event, environment, "eating_laced_food_poisons", EnvenomGameTests::eatingLacedFoodPoisons);
        register(event, environment, "lacing_cannot_duplicate", EnvenomGameTests::lacingCannotDuplicate);
        register(event, environment, "lacing_respects_stack_limit", EnvenomGameTests::lacingRespectsStackLimit);
        register(event, environment, "lacing_leaves_nothing_behind", EnvenomGameTests::lacingLeavesNothingBehind);
    }

    /**
     * Links one name to one body in two places, the static body table and the game test registry,
     * both keyed by the same identifier.
     */
    private static void register(RegisterGameTestsEvent event,
            Holder<TestEnvironmentDefinition<?>> environment, String name, Consumer<GameTestHelper> body) {
        Identifier id = Envenom.id(name);
        EnvenomTestInstance.defineBody(id, body);
        // The factory ignores its body and keeps only the id and data, so the body is found later
        // by lookup. The TestData uses the default-namespace "empty" structure, a 100-tick limit,
        // no setup ticks and marks the test required.
        event.registerTest(id,
                data -> new EnvenomTestInstance(id, data),
                new TestData<>(environment, Identifier.withDefaultNamespace("empty"), 100, 0, true));
    }

    // ------------------------------------------------------------- combat

    /** A poisoned blade must not only deal damage but *deliver its effect*. */
    private static void coatingAppliesEffect(GameTestHelper helper) {
        // A mock server player in survival mode, so the attack below runs through the normal
        // player attack path.
        Player player = helper.makeMockServerPlayer(GameType.SURVIVAL);
        Cow cow = helper.spawn(EntityTypes.COW, new BlockPos(0, 1, 0));

        // With maxHits 26 and one landed hit, the expected wear below is hits() == 1, so hits()
        // counts uses consumed starting from 0.
        player.setItemInHand(InteractionHand.MAIN_HAND, coatedSword(26)); // poison: 26 hits
        player.attack(cow);

        helper.assertTrue(cow.hasEffect(MobEffects.POISON),
                "a fresh coating must poison the target it lands on");

        // Re-read from the hand rather than kept from before the attack, since the coating state
        // is read off whatever stack the player holds after the hit.
        WeaponCoating after = Coatings.get(player.getMainHandItem());
        helper.assertTrue(after != null, "the coating must survive a hit it had uses left for");
        // The null guard only prevents a NullPointerException. The assertion above already fails
        // the test when the coating is missing.
        helper.assertTrue(after != null && after.hits() == 1,
                "a landed hit must wear the coating by exactly one use");

        helper.succeed();
    }

    /** A spent coating must be removed in full — coating, name and model. */
    private static void coatingWearsOff(GameTestHelper helper) {
        Player player = helper.makeMockServerPlayer(GameType.SURVIVAL);
        Cow cow = helper.spawn(EntityTypes.COW, new BlockPos(0, 1, 0));

        // maxHits is 1, so this single landed hit uses the last allowed hit; the test expects the
        // coating gone afterwards.
        player.setItemInHand(InteractionHand.MAIN_HAND, coatedSword(1));
        player.attack(cow);

        ItemStack after = player.getMainHandItem();
        // A fresh, never-coated sword gives the baseline name and model to compare the worn-out
        // weapon against.
        ItemStack pristine = new ItemStack(Items.IRON_SWORD);

        helper.assertTrue(Coatings.get(after) == null,
                "a spent coating must be removed from the weapon");
        helper.assertTrue(after.getItemName().equals(pristine.getItemName()),
                "the weapon's name must revert once the coating is gone");
        // Objects.equals is used because the ITEM_MODEL component may be absent (null) on either
        // stack.
        helper.assertTrue(Objects.equals(after.get(DataComponents.ITEM_MODEL),
                        pristine.get(DataComponents.ITEM_MODEL)),
                "the weapon's model must revert once the coating is gone");

        helper.succeed();
    }

    // ------------------------------------------------------------ crafting

    /** weapon + coating cloth in a grid → the same weapon, coated. */
    private static void recipeCoatsWeapon(GameTestHelper helper) {
        ServerLevel level = helper.getLevel();

        ItemStack sword = new ItemStack(Items.IRON_SWORD);
        // Damage is set before crafting so the result can show whether durability carried over
        // into the coated weapon.
        sword.setDamageValue(100);
        ItemStack cloth = EnvenomItems.cloth(new PotionContents(Potions.POISON), 1);

        // A 1-wide, 2-tall grid with the sword in the upper slot and the cloth below it.
        CraftingInput input = CraftingInput.of(1, 2, List.of(sword, cloth));
        Optional<RecipeHolder<CraftingRecipe>> found =
                level.recipeAccess().getRecipeFor(RecipeType.CRAFTING, input, level);

        helper.assertTrue(found.isPresent(),
                "weapon + coating cloth must match a crafting recipe");

        // assemble builds the output without consuming the input, so the stacks in the grid stay
        // usable for later checks.
        ItemStack result = found.get().value().assemble(input);
        helper.assertTrue(result.is(Items.IRON_SWORD),
                "the result must still be the same weapon");
        helper.assertTrue(result.getDamageValue() == 100,
                "coating must preserve the weapon's damage");

        WeaponCoating coating = Coatings.get(result);
        helper.assertTrue(coating != null, "the crafted result must carry a coating");
        // hits() of 0 is the unworn state, matching the wear count the combat test starts from.
        helper.assertTrue(coating != null && coating.hits() == 0,
                "a freshly crafted coating must be unworn");

        helper.succeed();
    }

    // ----------------------------------------------------------- retaliation

    /** Retaliation damage such as thorns must neither deliver nor wear a coating. */
    private static void retaliationDoesNotWear(GameTestHelper helper) {
        ServerLevel level = helper.getLevel();
        Player wearer = helper.makeMockServerPlayer(GameType.SURVIVAL);
        Cow victim = helper.spawn(EntityTypes.COW, new BlockPos(0, 1, 0));

        // Same 26-hit poison sword as the combat test, so any wear here would show as hits() above
        // 0.
        wearer.setItemInHand(InteractionHand.MAIN_HAND, coatedSword(26));

        Holder<DamageType> thorns = level.registryAccess().lookupOrThrow(Registries.DAMAGE_TYPE)
                .getOrThrow(DamageTypes.THORNS);
        // Damages the cow directly with a thorns damage source whose attacker is the coated
        // player, without calling attack. The coating logic must therefore tell this case apart by
        // damage type, since the attacker still holds the coated sword.
        victim.hurtServer(level, new DamageSource(thorns, wearer), 2.0F);

        helper.assertFalse(victim.hasEffect(MobEffects.POISON),
                "retaliation damage must not deliver the coating's effect");

        WeaponCoating after = Coatings.get(wearer.getMainHandItem());
        // Unlike the combat test, wear must stay at exactly 0 here.
        helper.assertTrue(after != null && after.hits() == 0,
                "retaliation damage must not wear the coating");

        helper.succeed();
    }

    /**
     * Re-coating swaps the dose but must not touch what the weapon already was: stripping a
     * twice-coated weapon must restore the sword's own name, not a coated one.
     */
    private static void recoatPreservesOriginal(GameTestHelper helper) {
        ItemStack pristine = new ItemStack(Items.IRON_SWORD);

        // First coating, poison with 26 hits, applied to a fresh sword.
        ItemStack once = Coatings.coat(pristine, new PotionContents(Potions.POISON), 26);
        // Coats the already-coated stack again with a different brew. The check below expects wear
        // reset to 0 and the pristine name recoverable.
        ItemStack twice = Coatings.coat(once, new PotionContents(Potions.HEALING), 26);

        helper.assertTrue(Coatings.get(twice) != null && Coatings.get(twice).hits() == 0,
                "re-coating must reset wear to zero");

        // The assertion reads twice itself, so the test relies on strip changing the stack it is
        // given.
        Coatings.strip(twice);

        helper.assertTrue(twice.getItemName().equals(pristine.getItemName()),
                "stripping a twice-coated weapon must restore the original name, not a coated one");

        helper.succeed();
    }

    // ------------------------------------------------------- the cloth line

    /** A square of string must weave into plain cloth. */
    private static void stringWeavesIntoCloth(GameTestHelper helper) {
        ServerLevel level = helper.getLevel();

        // A 2x2 grid, all four slots string.
        CraftingInput input = CraftingInput.of(2, 2, List.of(
                new ItemStack(Items.STRING), new ItemStack(Items.STRING),
                new ItemStack(Items.STRING), new ItemStack(Items.STRING)));
        Optional<RecipeHolder<CraftingRecipe>> found =
                level.recipeAccess().getRecipeFor(RecipeType.CRAFTING, input, level);

        helper.assertTrue(found.isPresent(), "a square of string must weave into cloth");

        ItemStack result = found.get().value().assemble(input);
        helper.assertTrue(result.is(EnvenomItems.CLOTH.get()), "the result must be plain cloth");
        // Four string in, two cloths out: the count is read from the single assembled stack.
        helper.assertTrue(result.getCount() == 2, "four string must yield two cloths");

        helper.succeed();
    }

    /**
     * One potion steeps four cloths carrying its brew, and steeping must not be a special
     * recipe so that it reaches the recipe book.
     */
    private static void steepingYieldsFourCoatingCloths(GameTestHelper helper) {
        ServerLevel level = helper.getLevel();

        ItemStack potion = new ItemStack(Items.POTION);
        potion.set(DataComponents.POTION_CONTENTS, new PotionContents(Potions.POISON));

        List<ItemStack> grid = new ArrayList<>();
        grid.add(potion);
        // One potion followed by four plain cloths, five slots in a 1-wide column.
        for (int i = 0; i < 4; i++) grid.add(new ItemStack(EnvenomItems.CLOTH.get()));

        CraftingInput input = CraftingInput.of(1, 5, grid);
        Optional<RecipeHolder<CraftingRecipe>> found =
                level.recipeAccess().getRecipeFor(RecipeType.CRAFTING, input, level);

        helper.assertTrue(found.isPresent(), "a potion plus four cloths must match a recipe");

        CraftingRecipe recipe = found.get().value();
        // Special recipes are left out of the recipe book, hence this check.
        helper.assertFalse(recipe.isSpecial(),
                "steeping must not be a special recipe, or it never reaches the recipe book");

        ItemStack result = recipe.assemble(input);
        helper.assertTrue(result.is(EnvenomItems.COATING_CLOTH.get()), "the result must be coating cloths");
        helper.assertTrue(result.getCount() == 4, "one potion must steep exactly four cloths");
        // potionOf reads the brew back from the cloth stack; is(Potions.POISON) compares it
        // against the registered potion.
        helper.assertTrue(Coatings.potionOf(result).is(Potions.POISON),
                "the cloths must carry the brew that steeped them");

        helper.succeed();
    }

    /**
     * Cloth is the reverse: it draws a coating out of a weapon, restoring its original look
     * without repairing it.
     */
    private static void clothCleansACoating(GameTestHelper helper) {
        ServerLevel level = helper.getLevel();

        ItemStack pristine = new ItemStack(Items.IRON_SWORD);
        ItemStack coated = Coatings.coat(pristine, new PotionContents(Potions.POISON), 12);
        // Damage is set after coating, so the cleaned result must still show 80.
        coated.setDamageValue(80); // cleaning a blade must never repair it

        CraftingInput input = CraftingInput.of(1, 2, List.of(coated, new ItemStack(EnvenomItems.CLOTH.get())));
        Optional<RecipeHolder<CraftingRecipe>> found =
                level.recipeAccess().getRecipeFor(RecipeType.CRAFTING, input, level);

        helper.assertTrue(found.isPresent(), "a coated weapon plus a plain cloth must match a recipe");

        ItemStack result = found.get().value().assemble(input);
        helper.assertTrue(Coatings.get(result) == null, "cleaning must remove the coating");
        helper.assertTrue(result.getDamageValue() == 80, "cleaning must not repair the weapon");

        // It must look never to have been coated again — name, model and all.
        helper.assertTrue(result.getItemName().equals(pristine.getItemName()),
                "cleaning must restore the weapon's original name");
        // Name and model are both compared against a never-coated sword, with Objects.equals
        // tolerating a missing model component.
        helper.assertTrue(Objects.equals(result.get(DataComponents.ITEM_MODEL),
                        pristine.get(DataComponents.ITEM_MODEL)),
                "cleaning must restore the weapon's original model");

        // And a *clean* weapon must not match the cleaning recipe.
        CraftingInput plain = CraftingInput.of(1, 2, List.of(new ItemStack(Items.IRON_SWORD),
                new ItemStack(EnvenomItems.CLOTH.get())));
        // getRecipeFor searches every crafting recipe, so no recipe at all may accept a plain
        // sword above a plain cloth.
        helper.assertFalse(level.recipeAccess().getRecipeFor(RecipeType.CRAFTING, plain, level).isPresent(),
                "cleaning an already-clean weapon must not match");

        helper.succeed();
    }

    // ------------------------------------------------------------- lacing

    /** A potion laced into four portions of food hands them all back, each with a quarter dose. */
    private static void lacingSplitsTheDose(GameTestHelper helper) {
        ServerLevel level = helper.getLevel();

        ItemStack potion = new ItemStack(Items.POTION);
        potion.set(DataComponents.POTION_CONTENTS, new PotionContents(Potions.POISON));

        List<ItemStack> grid = new ArrayList<>();
        grid.add(potion);
        // Four separate bread slots, each counted as one portion.
        for (int i = 0; i < 4; i++) grid.add(new ItemStack(Items.BREAD));

        CraftingInput input = CraftingInput.of(1, 5, grid);
        Optional<RecipeHolder<CraftingRecipe>> found =
                level.recipeAccess().getRecipeFor(RecipeType.CRAFTING, input, level);

        helper.assertTrue(found.isPresent(), "a potion plus food must match the lacing recipe");

        ItemStack result = found.get().value().assemble(input);
        helper.assertTrue(result.is(Items.BREAD), "lacing must hand back the same food");
        helper.assertTrue(result.getCount() == 4, "every portion put in must come back out");

        LacedFood laced = Lacing.get(result);
        helper.assertTrue(laced != null, "the result must carry a hidden dose");
        // Four portions means each gets 1/4 = 0.25 of the duration. The float is compared within
        // 1e-5 rather than with ==.
        helper.assertTrue(laced != null && Math.abs(laced.durationScale() - 0.25F) < 1e-05F,
                "a dose split four ways must be a quarter strength each");

        helper.succeed();
    }

    /** Laced food must be indistinguishable from plain food by name and model. */
    private static void lacedFoodLooksOrdinary(GameTestHelper helper) {
        ItemStack plain = new ItemStack(Items.BREAD);
        ItemStack laced = new ItemStack(Items.BREAD);
        // The component is set directly with a four-way split, skipping the recipe, so only the
        // stack's appearance is under test.
        laced.set(EnvenomComponents.laced(), LacedFood.split(new PotionContents(Potions.POISON), 4));

        helper.assertTrue(laced.getItemName().equals(plain.getItemName()),
                "laced food must keep the ordinary item name");
        helper.assertTrue(Objects.equals(laced.get(DataComponents.ITEM_MODEL),
                        plain.get(DataComponents.ITEM_MODEL)),
                "laced food must keep the ordinary model");
        // Beyond matching name and model, no custom name may hint at the dose.
        helper.assertTrue(laced.get(DataComponents.CUSTOM_NAME) == null,
                "laced food must not carry a custom name");

        helper.succeed();
    }

    /** Consuming a laced portion must deliver its effect. */
    private static void eatingLacedFoodPoisons(GameTestHelper helper) {
        Cow victim = helper.spawn(EntityTypes.COW, new BlockPos(0, 1, 0));

        LacedFood laced = LacedFood.split(new PotionContents(Potions.POISON), 4);
        // Calls consume directly on a cow instead of feeding it, so only the effect delivery is
        // tested.
        Lacing.consume(laced, victim);

        helper.assertTrue(victim.hasEffect(MobEffects.POISON),
                "eating a laced meal must deliver the hidden dose");

        helper.succeed();
    }

    /** A full stack in one food slot counts as a single portion. */
    private static void lacingCannotDuplicate(GameTestHelper helper) {
        ServerLevel level = helper.getLevel();

        ItemStack potion = new ItemStack(Items.POTION);
        potion.set(DataComponents.POTION_CONTENTS, new PotionContents(Potions.POISON));
        // All 64 breads sit in one slot.
        ItemStack fullStack = new ItemStack(Items.BREAD, 64);

        CraftingInput input = CraftingInput.of(1, 2, List.of(potion, fullStack));
        Optional<RecipeHolder<CraftingRecipe>> found =
                level.recipeAccess().getRecipeFor(RecipeType.CRAFTING, input, level);

        helper.assertTrue(found.isPresent(), "a potion plus a stack of bread must still match");

        ItemStack result = found.get().value().assemble(input);
        // Portions are counted per occupied slot, not per item: one slot of 64 bread gives a
        // result count of 1.
        helper.assertTrue(result.getCount() == 1,
                "one occupied food slot must yield exactly one portion, whatever the slot holds");

        helper.succeed();
    }

    /** Lacing must not produce more portions than fit in one stack of the food. */
    private static void lacingRespectsStackLimit(GameTestHelper helper) {
        ServerLevel level = helper.getLevel();

        ItemStack potion = new ItemStack(Items.POTION);
        potion.set(DataComponents.POTION_CONTENTS, new PotionContents(Potions.POISON));

        // Mushroom stew stacks to 1 in vanilla, so two stew slots would mean 2 portions in a stack
        // that holds only 1.
        List<ItemStack> grid = List.of(potion, new ItemStack(Items.MUSHROOM_STEW), new ItemStack(Items.MUSHROOM_STEW));
        CraftingInput input = CraftingInput.of(1, 3, grid);
        helper.assertFalse(level.recipeAccess().getRecipeFor(RecipeType.CRAFTING, input, level).isPresent(),
                "lacing more portions than one stack can hold must not match");

        // One stew gives 1 portion, within the stack limit of 1, so this grid must match.
        CraftingInput single = CraftingInput.of(1, 2, List.of(potion, new ItemStack(Items.MUSHROOM_STEW)));
        helper.assertTrue(level.recipeAccess().getRecipeFor(RecipeType.CRAFTING, single, level).isPresent(),
                "a single stew must still be laceable");

        helper.succeed();
    }

    /** Lacing must not hand back any container as a leftover. */
    private static void lacingLeavesNothingBehind(GameTestHelper helper) {
        ServerLevel level = helper.getLevel();

        ItemStack potion = new ItemStack(Items.POTION);
        potion.set(DataComponents.POTION_CONTENTS, new PotionContents(Potions.POISON));

        // In vanilla a honey bottle leaves a glass bottle behind when used in crafting, so this
        // grid tests that lacing clears that remainder.
        CraftingInput input = CraftingInput.of(1, 2, List.of(potion, new ItemStack(Items.HONEY_BOTTLE)));
        Optional<RecipeHolder<CraftingRecipe>> found =
                level.recipeAccess().getRecipeFor(RecipeType.CRAFTING, input, level);

        helper.assertTrue(found.isPresent(), "a honey bottle must be laceable");

        // getRemainingItems returns one entry per grid slot. Every entry, potion slot included,
        // must be empty.
        for (ItemStack leftover : found.get().value().getRemainingItems(input)) {
            helper.assertTrue(leftover.isEmpty(), "lacing must not hand back a container: got " + leftover);
        }

        helper.succeed();
    }

    /**
     * A fresh iron sword coated with poison. maxHits sets how many landed hits the coating lasts.
     */
    private static ItemStack coatedSword(int maxHits) {
        return Coatings.coat(new ItemStack(Items.IRON_SWORD), new PotionContents(Potions.POISON), maxHits);
    }

    /**
     * Never instantiated; the class only holds static registration and test bodies.
     */
    private EnvenomGameTests() {}
}
