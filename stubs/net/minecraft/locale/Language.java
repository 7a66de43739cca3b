// Stand-in for Minecraft's Language: the en_us.json of every namespace on the classpath.
package net.minecraft.locale;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.HashMap;
import java.util.Map;

import net.neoforged.fml.StandInLauncher;

public final class Language {
  private static final Map<String, String> TRANSLATIONS = new HashMap<>();

  /** The translation, or the key itself where there is none. */
  public static synchronized String getOrDefault(String key) {
    if (TRANSLATIONS.isEmpty()) {
      try {
        StandInLauncher.readJson("assets", "lang").forEach((id, json) -> {
          if (id.getPath().equals("en_us")) json.getAsJsonObject().entrySet().forEach(e -> TRANSLATIONS.put(e.getKey(), e.getValue().getAsString()));
        });
      } catch (IOException e) {
        throw new UncheckedIOException(e);
      }
    }
    return TRANSLATIONS.getOrDefault(key, key);
  }
}
