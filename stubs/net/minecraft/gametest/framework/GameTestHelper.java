// Stand-in for Minecraft's GameTestHelper; a failed assert throws.
package net.minecraft.gametest.framework;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameType;

public class GameTestHelper {
  private final ServerLevel level;
  private boolean succeeded;

  public GameTestHelper(ServerLevel level) {
    this.level = level;
  }

  public ServerLevel getLevel() {
    return level;
  }

  public Player makeMockServerPlayer(GameType gameType) {
    return EntityTypes.PLAYER.create(level);
  }

  /**
   * Only creates and places the entity at the raw position; the game's helper treats the position
   * as relative to the test and adds the entity to the level.
   */
  public <E extends Entity> E spawn(EntityType<E> type, BlockPos pos) {
    var entity = type.create(level);
    entity.setPos(pos.x() + 0.5, pos.y(), pos.z() + 0.5);
    return entity;
  }

  public void assertTrue(boolean condition, String message) {
    if (!condition) throw new IllegalStateException(message);
  }

  public void assertFalse(boolean condition, String message) {
    assertTrue(!condition, message);
  }

  public void succeed() {
    succeeded = true;
  }

  public boolean hasSucceeded() {
    return succeeded;
  }
}
