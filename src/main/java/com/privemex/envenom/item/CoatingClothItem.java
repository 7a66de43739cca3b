package com.privemex.envenom.item;

import com.privemex.envenom.Coatings;

import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.alchemy.PotionContents;

/**
 * A cloth that names the primary effect of the potion it carries, the way a
 * tipped arrow does; an empty cloth keeps its plain name.
 */
public class CoatingClothItem extends Item {

    public CoatingClothItem(Properties properties) {
        super(properties);
    }

    @Override
    public Component getName(ItemStack stack) {
        PotionContents contents = stack.get(DataComponents.POTION_CONTENTS);
        // Missing contents or contents without effects fall back to the plain name, so
        // primaryEffectName only ever sees a potion with an effect.
        if (contents != null && contents.hasEffects()) {
            // The translation takes the effect name as its only argument.
            return Component.translatable("item.envenom.coating_cloth.named",
                    Coatings.primaryEffectName(contents));
        }
        return super.getName(stack);
    }
}
