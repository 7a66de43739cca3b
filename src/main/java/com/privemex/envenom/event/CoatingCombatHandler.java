package com.privemex.envenom.event;

import com.privemex.envenom.Coatings;
import com.privemex.envenom.EnvenomConfig;
import com.privemex.envenom.component.EnvenomComponents;
import com.privemex.envenom.component.WeaponCoating;

import net.minecraft.core.particles.ColorParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.util.ARGB;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingDamageEvent;

/**
 * Delivers a coated weapon's venom on melee hits. Every counted blow wears the
 * coating by one hit, whether or not the venom took.
 */
@EventBusSubscriber(modid = "envenom")
public final class CoatingCombatHandler {

    @SubscribeEvent
    public static void onLivingDamagePost(LivingDamageEvent.Post event) {
        LivingEntity target = event.getEntity();
        // Coatings and effects change only on the server. The client's copy of this event is
        // ignored.
        if (!(target.level() instanceof ServerLevel level)) return;

        // A fully blocked hit touched no one and must not spend the coating.
        if (event.getBlockedDamage() > 0 && event.getHealthDamage() <= 0) return;

        DamageSource source = event.getSource();
        if (!(source.getEntity() instanceof LivingEntity attacker)) return;
        if (!isMeleeSwing(source, attacker)) return;

        ItemStack weapon = source.getWeaponItem();
        // Sources with no weapon report null here.
        if (weapon == null || weapon.isEmpty()) return;

        WeaponCoating coating = Coatings.get(weapon);
        if (coating == null) return;

        // These checks come before afterHit, so targets that are skipped never wear the coating.
        if (target instanceof Player && !EnvenomConfig.affectPlayers()) return;

        if (!target.isAffectedByPotions() && !target.isDeadOrDying()) return;

        // The strike happens either way; only whether it carries is rolled.
        if (target.isAffectedByPotions() && level.getRandom().nextFloat() >= coating.failChance(EnvenomConfig.wearCurve())) {
            applyEffects(coating, target, attacker);
            playSuccessFeedback(level, target, coating.color());
        }

        // Wear is applied after the roll, so this blow is judged by the hits used before it. A
        // fresh coating's first blow always carries when the curve is positive.
        WeaponCoating worn = coating.afterHit();
        // A spent coating is removed entirely rather than kept at hits == maxHits.
        if (worn.spent()) Coatings.strip(weapon);
        else weapon.set(EnvenomComponents.coating(), worn);
    }

    /**
     * A blow dealt directly by a living attacker as a player or mob attack;
     * anything delivered through another entity, such as a projectile, is not.
     */
    private static boolean isMeleeSwing(DamageSource source, LivingEntity attacker) {
        // The direct entity must be the attacker itself. This excludes projectiles and thrown
        // items even when the attacker launched them.
        if (source.getDirectEntity() != attacker) return false;
        return source.is(DamageTypeTags.IS_PLAYER_ATTACK)
                || source.is(DamageTypes.MOB_ATTACK)
                || source.is(DamageTypes.MOB_ATTACK_NO_AGGRO);
    }

    private static void applyEffects(WeaponCoating coating, LivingEntity target, LivingEntity attacker) {
        // Effects are credited to the attacker; durations are scaled by the config.
        coating.potion().forEachEffect(effect -> target.addEffect(effect, attacker),
                EnvenomConfig.durationScale());
    }

    /**
     * Cue that a blow carried: a burst of particles in the dose's own color and
     * a short hiss at the target.
     */
    private static void playSuccessFeedback(ServerLevel level, LivingEntity target, int color) {
        // Fourteen particles sit at 60% of the target's height and spread over 40% of its width
        // and 30% of its height.
        level.sendParticles(ColorParticleOption.create(ParticleTypes.ENTITY_EFFECT, ARGB.opaque(color)),
                target.getX(), target.getY() + target.getBbHeight() * 0.6, target.getZ(),
                14, target.getBbWidth() * 0.4, target.getBbHeight() * 0.3, target.getBbWidth() * 0.4, 0);
        // A null player means every nearby player hears it, including the attacker. Pitch ranges
        // from 1.4 to 1.6.
        level.playSound(null, target.getX(), target.getY(), target.getZ(),
                SoundEvents.GENERIC_EXTINGUISH_FIRE, SoundSource.PLAYERS, 0.45F,
                1.4F + level.getRandom().nextFloat() * 0.2F);
    }

    private CoatingCombatHandler() {}
}
