// Stand-in for Minecraft's Potions: water, poison and healing.
package net.minecraft.world.item.alchemy;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;

public final class Potions {
  public static final Holder<Potion> WATER = register("water", new Potion());
  public static final Holder<Potion> POISON = register("poison", new Potion(new MobEffectInstance(MobEffects.POISON, 900)));
  public static final Holder<Potion> HEALING = register("healing", new Potion(new MobEffectInstance(MobEffects.INSTANT_HEALTH, 1)));

  private static Holder<Potion> register(String name, Potion potion) {
    return BuiltInRegistries.POTION.register(Identifier.withDefaultNamespace(name), potion);
  }

  private Potions() {}
}
