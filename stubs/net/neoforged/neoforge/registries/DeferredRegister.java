// Stand-in for NeoForge's DeferredRegister: entries made and bound on their registry's RegisterEvent.
package net.neoforged.neoforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;
import java.util.function.UnaryOperator;

import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.Item;
import net.neoforged.bus.api.IEventBus;

public class DeferredRegister<T> {
  private final ResourceKey<? extends Registry<T>> registryKey;
  private final String namespace;
  private final Map<DeferredHolder<T, ? extends T>, Supplier<? extends T>> entries = new LinkedHashMap<>();

  protected DeferredRegister(ResourceKey<? extends Registry<T>> registryKey, String namespace) {
    this.registryKey = registryKey;
    this.namespace = namespace;
  }

  public static <T> DeferredRegister<T> create(ResourceKey<? extends Registry<T>> registryKey, String namespace) {
    return new DeferredRegister<>(registryKey, namespace);
  }

  public static Items createItems(String namespace) {
    return new Items(namespace);
  }

  public static DataComponents createDataComponents(ResourceKey<Registry<DataComponentType<?>>> registryKey, String namespace) {
    return new DataComponents(registryKey, namespace);
  }

  /**
   * Accepts entries at any time and under repeated names, whereas NeoForge throws on a duplicate
   * name or on an entry added after RegisterEvent has fired.
   */
  public <I extends T> DeferredHolder<T, I> register(String name, Supplier<? extends I> supplier) {
    DeferredHolder<T, I> holder = createHolder(ResourceKey.create(registryKey, Identifier.fromNamespaceAndPath(namespace, name)));
    entries.put(holder, supplier);
    return holder;
  }

  protected <I extends T> DeferredHolder<T, I> createHolder(ResourceKey<T> key) {
    return new DeferredHolder<>(key);
  }

  /**
   * Can be attached to more than one bus here; NeoForge throws on a second one.
   */
  public void register(IEventBus bus) {
    bus.addListener(RegisterEvent.class, this::addEntries);
  }

  @SuppressWarnings("unchecked")
  private void addEntries(RegisterEvent event) {
    if (!event.getRegistry().key().equals(registryKey)) return;
    var registry = (Registry<T>) event.getRegistry();
    entries.forEach((holder, supplier) -> {
      T value = supplier.get();
      registry.register(holder.getKey().identifier(), value);
      ((DeferredHolder<T, T>) holder).bind(value);
    });
  }

  public static class Items extends DeferredRegister<Item> {
    Items(String namespace) {
      super(Registries.ITEM, namespace);
    }

    @SuppressWarnings("unchecked")
    public <I extends Item> DeferredItem<I> registerItem(String name, Function<Item.Properties, ? extends I> factory,
        UnaryOperator<Item.Properties> properties) {
      var key = ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath(super.namespace, name));
      return (DeferredItem<I>) register(name, () -> factory.apply(properties.apply(new Item.Properties().setId(key))));
    }

    @Override
    protected <I extends Item> DeferredHolder<Item, I> createHolder(ResourceKey<Item> key) {
      return new DeferredItem<>(key);
    }
  }

  public static class DataComponents extends DeferredRegister<DataComponentType<?>> {
    DataComponents(ResourceKey<Registry<DataComponentType<?>>> registryKey, String namespace) {
      super(registryKey, namespace);
    }

    public <D> DeferredHolder<DataComponentType<?>, DataComponentType<D>> registerComponentType(String name,
        UnaryOperator<DataComponentType.Builder<D>> builder) {
      return register(name, () -> builder.apply(DataComponentType.builder()).build());
    }
  }
}
