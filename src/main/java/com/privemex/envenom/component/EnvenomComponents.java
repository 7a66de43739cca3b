/*
 * Declares the mod's two data component types, a weapon coating and a laced-food dose, each saved
 * with its record's Codec and sent to clients with its StreamCodec. The coating and laced
 * accessors unwrap the deferred holders, so they can only be called once REGISTRY has registered
 * its entries.
 */
package com.privemex.envenom.component;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.Registries;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/** Every data component the mod owns. */
public final class EnvenomComponents {

    public static final DeferredRegister.DataComponents REGISTRY =
            DeferredRegister.createDataComponents(Registries.DATA_COMPONENT_TYPE, "envenom");

    public static final DeferredHolder<DataComponentType<?>, DataComponentType<WeaponCoating>> COATING =
            REGISTRY.registerComponentType("coating", b -> b
                    .persistent(WeaponCoating.CODEC).networkSynchronized(WeaponCoating.STREAM_CODEC)
                    // A coated weapon should animate exactly like the bare one.
                    .ignoreSwapAnimation());

    /**
     * Laced food caches its encoded form; the coating does not, since its hit count changes with
     * every counted blow.
     */
    public static final DeferredHolder<DataComponentType<?>, DataComponentType<LacedFood>> LACED =
            REGISTRY.registerComponentType("laced", b -> b
                    .persistent(LacedFood.CODEC).networkSynchronized(LacedFood.STREAM_CODEC)
                    .cacheEncoding());

    public static DataComponentType<WeaponCoating> coating() {
        return COATING.get();
    }

    public static DataComponentType<LacedFood> laced() {
        return LACED.get();
    }

    private EnvenomComponents() {}
}
