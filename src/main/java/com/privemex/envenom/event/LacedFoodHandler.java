package com.privemex.envenom.event;

import com.privemex.envenom.Lacing;
import com.privemex.envenom.component.EnvenomComponents;
import com.privemex.envenom.component.LacedFood;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingEntityUseItemEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;

/**
 * Applies laced food's dose when it is eaten, and marks freshly crafted laced
 * food with the player who crafted it.
 */
@EventBusSubscriber(modid = "envenom")
public final class LacedFoodHandler {

    @SubscribeEvent
    public static void onFinishUsingItem(LivingEntityUseItemEvent.Finish event) {
        LivingEntity eater = event.getEntity();
        // The dose is applied only on the server.
        if (!(eater.level() instanceof ServerLevel)) return;
        LacedFood laced = Lacing.get(event.getItem());
        if (laced == null) return;
        Lacing.consume(laced, eater);
    }

    /** Stamp laced food crafted by a player with that player as its poisoner. */
    @SubscribeEvent
    public static void onItemCrafted(PlayerEvent.ItemCraftedEvent event) {
        Player crafter = event.getEntity();
        // The result stack is stamped first, while it still holds the crafted item.
        stamp(event.getCrafting(), crafter);

        // Sweep the inventory too, since the crafted result may already have
        // been merged into a slot. Stacks that already have a poisoner are left alone.
        Inventory inventory = crafter.getInventory();
        // This stamps every unstamped laced stack in the crafter's inventory, however it was
        // obtained.
        for (int i = 0; i < inventory.getContainerSize(); i++) {
            stamp(inventory.getItem(i), crafter);
        }
    }

    private static void stamp(ItemStack stack, Player crafter) {
        LacedFood laced = Lacing.get(stack);
        // The first stamp wins. A recorded poisoner is never overwritten here.
        if (laced != null && laced.poisoner().isEmpty()) {
            stack.set(EnvenomComponents.laced(), laced.withPoisoner(crafter.getUUID()));
        }
    }

    private LacedFoodHandler() {}
}
