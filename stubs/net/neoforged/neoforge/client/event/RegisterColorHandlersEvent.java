// Stand-in for NeoForge's RegisterColorHandlersEvent.
package net.neoforged.neoforge.client.event;

import com.mojang.serialization.MapCodec;

import net.minecraft.client.color.item.ItemTintSource;
import net.minecraft.client.color.item.ItemTintSources;
import net.minecraft.resources.Identifier;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

public abstract class RegisterColorHandlersEvent extends Event implements IModBusEvent {
  public static class ItemTintSources extends RegisterColorHandlersEvent {
    public void register(Identifier id, MapCodec<? extends ItemTintSource> codec) {
      net.minecraft.client.color.item.ItemTintSources.ID_MAPPER.put(id, codec);
    }
  }
}
