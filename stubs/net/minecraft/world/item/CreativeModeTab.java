// Stand-in for Minecraft's CreativeModeTab: a title and the items its generator lists. Nothing is drawn.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.core.RegistryAccess;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.flag.FeatureFlagSet;

public class CreativeModeTab {
  private Component displayName = Component.empty();
  private DisplayItemsGenerator generator = (parameters, output) -> {};
  private List<ItemStack> displayItems = List.of();

  public static Builder builder() {
    return new Builder();
  }

  public Component getDisplayName() {
    return displayName;
  }

  public void buildContents(ItemDisplayParameters parameters) {
    List<ItemStack> items = new ArrayList<>();
    generator.accept(parameters, items::add);
    displayItems = List.copyOf(items);
  }

  public List<ItemStack> getDisplayItems() {
    return displayItems;
  }

  public record ItemDisplayParameters(FeatureFlagSet enabledFeatures, boolean hasPermissions, RegistryAccess holders) {}

  @FunctionalInterface
  public interface DisplayItemsGenerator {
    void accept(ItemDisplayParameters parameters, Output output);
  }

  @FunctionalInterface
  public interface Output {
    void accept(ItemStack stack);

    default void accept(Item item) {
      accept(new ItemStack(item));
    }
  }

  public static class Builder {
    private final CreativeModeTab tab = new CreativeModeTab();

    public Builder title(Component title) {
      tab.displayName = title;
      return this;
    }

    public Builder icon(Supplier<ItemStack> icon) {
      // The icon is ignored here. Minecraft's tab keeps it and shows its stack.
      return this;
    }

    public Builder displayItems(DisplayItemsGenerator generator) {
      tab.generator = generator;
      return this;
    }

    @SafeVarargs
    public final Builder withTabsBefore(ResourceKey<CreativeModeTab>... tabs) {
      // The ordering is ignored here. NeoForge uses it to sort the tabs.
      return this;
    }

    public CreativeModeTab build() {
      return tab;
    }
  }
}
