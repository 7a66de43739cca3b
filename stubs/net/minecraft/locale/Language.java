// Stand-in for Minecraft's Language: the en_us.json of every namespace on the classpath.
package net.minecraft.locale;

import java.util.HashMap;
import java.util.Map;

import net.neoforged.fml.StandInLauncher;

public final class Language {
    private static Language instance;
    private final Map<String, String> translations = new HashMap<>();

    public static synchronized Language getInstance() {
        if (instance == null) {
            instance = new Language();
            StandInLauncher.readJson("assets", "lang").forEach((id, json) -> {
                if (id.getPath().equals("en_us")) {
                    json.getAsJsonObject().entrySet().forEach(e -> instance.translations.put(e.getKey(), e.getValue().getAsString()));
                }
            });
        }
        return instance;
    }

    /** The translation, or the key itself where there is none. */
    public String getOrDefault(String key) {
        return translations.getOrDefault(key, key);
    }
}
