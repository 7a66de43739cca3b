package com.privemex.envenom.item;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.alchemy.PotionContents;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

/** The mod's items. */
public final class EnvenomItems {

    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems("envenom");

    /** Uncoated cloth. */
    public static final DeferredItem<Item> CLOTH =
            ITEMS.registerItem("cloth", Item::new, p -> p.stacksTo(64));

    /**
     * A cloth carrying a potion, stacking to 16. It starts with empty potion
     * contents and scales the potion's durations by 0.125.
     */
    public static final DeferredItem<CoatingClothItem> COATING_CLOTH = ITEMS.registerItem("coating_cloth",
            CoatingClothItem::new,
            p -> p.stacksTo(16)
                    .component(DataComponents.POTION_CONTENTS, PotionContents.EMPTY)
                    .component(DataComponents.POTION_DURATION_SCALE, 0.125f));

    /** A stack of coating cloth carrying the given potion contents. */
    public static ItemStack cloth(PotionContents contents, int stackSize) {
        ItemStack stack = new ItemStack(COATING_CLOTH.get(), stackSize);
        // This replaces the empty default contents that the item starts with.
        stack.set(DataComponents.POTION_CONTENTS, contents);
        return stack;
    }

    private EnvenomItems() {}
}
