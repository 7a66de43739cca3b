// Stand-in for Minecraft's MobEffects: the effects of the stand-in's potions.
package net.minecraft.world.effect;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;

public final class MobEffects {
  public static final Holder<MobEffect> POISON = register("poison", new MobEffect(false, 0x87A363, false));
  public static final Holder<MobEffect> INSTANT_HEALTH = register("instant_health", new MobEffect(true, 0xF82423, true));

  private static Holder<MobEffect> register(String name, MobEffect effect) {
    return BuiltInRegistries.MOB_EFFECT.register(Identifier.withDefaultNamespace(name), effect);
  }

  private MobEffects() {}
}
