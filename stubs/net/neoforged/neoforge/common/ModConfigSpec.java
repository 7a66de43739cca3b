// Stand-in for NeoForge's ModConfigSpec: values with defaults and ranges over a night-config config.
package net.neoforged.neoforge.common;

import com.electronwill.nightconfig.core.CommentedConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.DoubleSupplier;
import java.util.function.IntSupplier;
import java.util.function.Predicate;

import org.jspecify.annotations.Nullable;

public class ModConfigSpec {
  private final List<ConfigValue> values = new ArrayList<>();
  private @Nullable CommentedConfig config;

  public boolean isLoaded() {
    return config != null;
  }

  /** Puts back the default of each value the config lacks or holds of the wrong type or range, and comments it. */
  public void acceptConfig(CommentedConfig config) {
    // Corrects and comments values as soon as the config is accepted, whereas NeoForge checks and
    // corrects in a separate correct step.
    for (var value : values) {
      if (!value.valid.test(config.get(value.path))) config.set(value.path, value.defaultValue);
      config.setComment(value.path, value.comment);
    }
    this.config = config;
  }

  public static class Builder {
    private final ModConfigSpec spec = new ModConfigSpec();
    private String comment = "";

    public Builder comment(String... lines) {
      comment = String.join("\n", lines);
      return this;
    }

    public IntValue defineInRange(String path, int defaultValue, int min, int max) {
      return add(new IntValue(), path, defaultValue, " Range: " + min + " ~ " + max,
          raw -> (raw instanceof Integer || raw instanceof Long) && ((Number) raw).longValue() >= min && ((Number) raw).longValue() <= max);
    }

    public DoubleValue defineInRange(String path, double defaultValue, double min, double max) {
      return add(new DoubleValue(), path, defaultValue, " Range: " + min + " ~ " + max,
          raw -> raw instanceof Number number && number.doubleValue() >= min && number.doubleValue() <= max);
    }

    public BooleanValue define(String path, boolean defaultValue) {
      return add(new BooleanValue(), path, defaultValue, null, raw -> raw instanceof Boolean);
    }

    private <V extends ConfigValue> V add(V value, String path, Object defaultValue, @Nullable String range, Predicate<Object> valid) {
      value.spec = spec;
      value.path = path;
      value.defaultValue = defaultValue;
      value.comment = range == null ? comment : comment + "\n" + range;
      value.valid = valid;
      comment = "";
      spec.values.add(value);
      return value;
    }

    public ModConfigSpec build() {
      return spec;
    }
  }

  public abstract static class ConfigValue {
    ModConfigSpec spec;
    String path;
    Object defaultValue;
    String comment;
    Predicate<Object> valid;

    /**
     * Reads the config again on every call, whereas NeoForge caches the value until the config
     * reloads.
     */
    Object raw() {
      if (spec.config == null) throw new IllegalStateException("Cannot get config value before config is loaded");
      return spec.config.get(path);
    }
  }

  public static class IntValue extends ConfigValue implements IntSupplier {
    @Override
    public int getAsInt() {
      return ((Number) raw()).intValue();
    }
  }

  public static class DoubleValue extends ConfigValue implements DoubleSupplier {
    @Override
    public double getAsDouble() {
      return ((Number) raw()).doubleValue();
    }
  }

  public static class BooleanValue extends ConfigValue implements BooleanSupplier {
    @Override
    public boolean getAsBoolean() {
      return (Boolean) raw();
    }
  }
}
