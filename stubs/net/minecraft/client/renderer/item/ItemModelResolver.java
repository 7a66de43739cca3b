// Stand-in for Minecraft's ItemModelResolver: the tint colors of a stack's item model
// (assets/<namespace>/items/<path>.json of its ITEM_MODEL). Nothing is rendered.
package net.minecraft.client.renderer.item;

import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import net.minecraft.client.color.item.ItemTintSources;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

import org.jspecify.annotations.Nullable;

public final class ItemModelResolver {
  /**
   * Reads the item model JSON from the classpath and computes only its top-level tints; the game
   * resolves baked item models for rendering and has no such method.
   */
  public static int[] tints(ItemStack stack, @Nullable ClientLevel level, @Nullable LivingEntity owner) {
    var id = stack.get(DataComponents.ITEM_MODEL);
    if (id == null) return new int[0];
    var path = "assets/" + id.getNamespace() + "/items/" + id.getPath() + ".json";
    var in = ItemModelResolver.class.getClassLoader().getResourceAsStream(path);
    if (in == null) throw new IllegalStateException("Missing item model definition " + path);
    try (var reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
      var model = JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("model");
      if (!model.has("tints")) return new int[0];
      return model.getAsJsonArray("tints").asList().stream()
          .mapToInt(tint -> ItemTintSources.decode(tint.getAsJsonObject()).calculate(stack, level, owner))
          .toArray();
    } catch (java.io.IOException e) {
      throw new java.io.UncheckedIOException(e);
    }
  }

  private ItemModelResolver() {}
}
