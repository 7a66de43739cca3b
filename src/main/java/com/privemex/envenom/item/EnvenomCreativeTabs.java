/*
 * Registers one creative tab, placed after the combat tab, whose icon is a coating cloth holding
 * empty potion contents. Its item list is built from the parameters passed in when the tab's
 * contents are generated, so the potions shown follow the feature flags enabled at that time.
 */
package com.privemex.envenom.item;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.alchemy.PotionContents;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * The mod's creative tab: the plain cloth, then one coating cloth for every
 * enabled potion that has effects.
 */
public final class EnvenomCreativeTabs {

    public static final DeferredRegister<CreativeModeTab> TABS =
            DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "envenom");

    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> MAIN =
            TABS.register("main", () -> CreativeModeTab.builder()
                    .title(Component.translatable("itemGroup.envenom"))
                    .withTabsBefore(CreativeModeTabs.COMBAT)
                    .icon(() -> EnvenomItems.COATING_CLOTH.get().getDefaultInstance())
                    .displayItems((parameters, output) -> {
                        output.accept(EnvenomItems.CLOTH.get());

                        // When the parameters hold no potion lookup, the tab lists only the plain
                        // cloth. Each potion gives a single cloth whose contents wrap that
                        // potion's holder, so CoatingClothItem names it after the potion's primary
                        // effect.
                        parameters.holders().lookup(Registries.POTION).ifPresent(potions -> potions
                                .listElements()
                                .filter(potion -> potion.value().isEnabled(parameters.enabledFeatures()))
                                // A potion without effects would make a cloth that does nothing.
                                .filter(potion -> !potion.value().getEffects().isEmpty())
                                .forEach(potion -> output.accept(
                                        EnvenomItems.cloth(new PotionContents(potion), 1))));
                    })
                    .build());

    private EnvenomCreativeTabs() {}
}
