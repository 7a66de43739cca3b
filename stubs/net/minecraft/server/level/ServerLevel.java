// Stand-in for Minecraft's ServerLevel; it keeps the particles and sounds sent, for a caller to read.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.Level;

import org.jspecify.annotations.Nullable;

public class ServerLevel extends Level {
  public final List<ParticleOptions> sentParticles = new ArrayList<>();
  public final List<SoundEvent> playedSounds = new ArrayList<>();
  private final RecipeManager recipes;

  public ServerLevel(RecipeManager recipes) {
    this.recipes = recipes;
  }

  public RecipeManager recipeAccess() {
    return recipes;
  }

  public int sendParticles(ParticleOptions particle, double x, double y, double z, int count,
      double xDist, double yDist, double zDist, double speed) {
    // Records the particle once per count and returns count. Minecraft's version returns the
    // number of players the packet reached.
    for (int i = 0; i < count; i++) sentParticles.add(particle);
    return count;
  }

  public void playSound(@Nullable Player except, double x, double y, double z, SoundEvent sound, SoundSource source,
      float volume, float pitch) {
    playedSounds.add(sound);
  }
}
