// Stand-in for Minecraft's Player: hands in the inventory; attack deals 1 player_attack damage.
package net.minecraft.world.entity.player;

import net.minecraft.core.registries.Registries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
  private final Inventory inventory = new Inventory();

  public Player(EntityType<? extends Player> type, Level level) {
    super(type, level);
  }

  public Inventory getInventory() {
    return inventory;
  }

  @Override
  public ItemStack getItemInHand(InteractionHand hand) {
    // The main hand is always slot 0 here. Minecraft uses the selected hotbar slot.
    return inventory.getItem(hand == InteractionHand.MAIN_HAND ? 0 : Inventory.SLOT_OFFHAND);
  }

  @Override
  public void setItemInHand(InteractionHand hand, ItemStack stack) {
    inventory.setItem(hand == InteractionHand.MAIN_HAND ? 0 : Inventory.SLOT_OFFHAND, stack);
  }

  public void attack(Entity target) {
    if (target instanceof LivingEntity living && level() instanceof ServerLevel level) {
      var playerAttack = level.registryAccess().lookupOrThrow(Registries.DAMAGE_TYPE).getOrThrow(DamageTypes.PLAYER_ATTACK);
      // Minecraft reads the attack damage attribute and posts AttackEntityEvent first.
      living.hurtServer(level, new DamageSource(playerAttack, this), 1f);
    }
  }
}
