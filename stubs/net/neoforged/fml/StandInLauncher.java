// Stand-in for the part of FML and NeoForge that loads a mod, and for NeoForge's game test server.
// boot() finds the mod by its META-INF/neoforge.mods.toml, constructs its @Mod classes (as the
// physical client, so both sides), registers its @EventBusSubscriber classes, posts the registry,
// tint source and game test events, and loads its item tags and recipes; loadServerConfig() loads
// the SERVER configs. main() then runs every registered game test, each in a fresh level.
package net.neoforged.fml;

import com.electronwill.nightconfig.core.CommentedConfig;
import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.core.file.FileNotFoundAction;
import com.electronwill.nightconfig.core.io.WritingMode;
import com.electronwill.nightconfig.toml.TomlFormat;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Modifier;
import java.net.URISyntaxException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.gametest.framework.GameTestHelper;
import net.minecraft.gametest.framework.GameTestInstance;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.crafting.CraftingRecipe;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.item.crafting.RecipeManager;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.neoforge.client.event.RegisterColorHandlersEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.RegisterGameTestsEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

import org.jspecify.annotations.Nullable;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class StandInLauncher {
    private static final Logger LOGGER = LoggerFactory.getLogger(StandInLauncher.class);
    private static final Map<String, ModContainer> MODS = new LinkedHashMap<>();
    private static final RecipeManager RECIPES = new RecipeManager();
    private static boolean booted;

    public static void main(String[] args) {
        boot();
        loadServerConfig(Path.of("world", "serverconfig"));
        int passed = 0;
        int failed = 0;
        for (var test : BuiltInRegistries.TEST_INSTANCE.listElements().toList()) {
            var failure = runTest(test.value());
            if (failure == null) passed++;
            else failed++;
            System.out.println(failure == null ? "PASS " + test.key().identifier() : "FAIL " + test.key().identifier() + ": " + failure);
        }
        System.out.println(passed + " passed, " + failed + " failed");
        if (failed > 0) System.exit(1);
    }

    /** Runs a game test in a fresh level: null when it passed, or why it failed. */
    public static @Nullable String runTest(GameTestInstance test) {
        var helper = new GameTestHelper(newLevel());
        try {
            test.run(helper);
        } catch (RuntimeException e) {
            return String.valueOf(e.getMessage());
        }
        return helper.hasSucceeded() ? null : "the test never succeeded";
    }

    public static ServerLevel newLevel() {
        return new ServerLevel(RECIPES);
    }

    public static ModContainer getContainer(String modId) {
        return MODS.get(modId);
    }

    /** Loads the mod once; later calls do nothing. */
    public static synchronized void boot() {
        if (booted) return;
        booted = true;
        BuiltInRegistries.bootStrap();
        var modBus = BusBuilder.builder().markerType(IModBusEvent.class).build();
        List<Class<?>> classes = new ArrayList<>();
        for (var root : roots("META-INF/neoforge.mods.toml")) {
            Config toml = TomlFormat.instance().createParser().parse(root.resolve("META-INF/neoforge.mods.toml"), FileNotFoundAction.THROW_ERROR);
            toml.<List<Config>>get("mods").forEach(mod -> MODS.put(mod.get("modId"), new ModContainer(mod.get("modId"), modBus)));
            try (Stream<Path> files = Files.walk(root)) {
                for (var file : files.filter(f -> f.toString().endsWith(".class")).sorted().toList()) {
                    var name = root.relativize(file).toString().replace(file.getFileSystem().getSeparator(), ".");
                    classes.add(Class.forName(name.substring(0, name.length() - ".class".length()), false, loader()));
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        for (var type : classes) {
            var mod = type.getAnnotation(Mod.class);
            if (mod != null && Arrays.asList(mod.dist()).contains(Dist.CLIENT)) construct(type, MODS.get(mod.value()), modBus);
        }
        for (var type : classes) {
            var subscriber = type.getAnnotation(EventBusSubscriber.class);
            if (subscriber != null && Arrays.asList(subscriber.value()).contains(Dist.CLIENT)) {
                // A class whose listeners all take mod bus events goes on the mod bus, any other on the game bus.
                var modBusOnly = Arrays.stream(type.getDeclaredMethods())
                        .filter(method -> method.isAnnotationPresent(SubscribeEvent.class))
                        .allMatch(method -> IModBusEvent.class.isAssignableFrom(method.getParameterTypes()[0]));
                (modBusOnly ? modBus : NeoForge.EVENT_BUS).register(type);
            }
        }
        BuiltInRegistries.registries().forEach(registry -> modBus.post(new RegisterEvent(registry)));
        modBus.post(new RegisterColorHandlersEvent.ItemTintSources());
        modBus.post(new RegisterGameTestsEvent());
        readJson("data", "tags/item").forEach((id, json) -> BuiltInRegistries.ITEM.bindTag(TagKey.create(Registries.ITEM, id),
                json.getAsJsonObject().getAsJsonArray("values").asList().stream()
                        .map(BuiltInRegistries.ITEM.byNameCodec()::decode).toList()));
        readJson("data", "recipe").forEach((id, json) -> {
            try {
                var type = Identifier.parse(json.getAsJsonObject().get("type").getAsString());
                var serializer = BuiltInRegistries.RECIPE_SERIALIZER.get(type)
                        .orElseThrow(() -> new IllegalArgumentException("Unknown recipe type " + type)).value();
                CraftingRecipe recipe = serializer.codec().decode(json.getAsJsonObject());
                RECIPES.add(new RecipeHolder<>(id, recipe));
            } catch (RuntimeException e) {
                LOGGER.error("Parsing error loading recipe {}", id, e);
            }
        });
    }

    private static void construct(Class<?> type, ModContainer container, IEventBus modBus) {
        try {
            var constructor = type.getConstructors()[0];
            var args = Arrays.stream(constructor.getParameterTypes())
                    .map(param -> param == IEventBus.class ? modBus : param == ModContainer.class ? container : Dist.CLIENT)
                    .toArray();
            constructor.newInstance(args);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Failed to construct " + type.getName(), e);
        }
    }

    /**
     * Loads each mod's SERVER configs from the folder, as a world does on start; an absent file is
     * written with the defaults, and an absent or invalid value is put back to its default.
     */
    public static void loadServerConfig(Path folder) {
        for (var mod : MODS.values()) {
            for (var config : mod.getConfigs()) {
                if (config.type() != ModConfig.Type.SERVER) continue;
                var file = folder.resolve(config.getFileName());
                CommentedConfig data = Files.exists(file)
                        ? TomlFormat.instance().createParser().parse(file, FileNotFoundAction.THROW_ERROR)
                        : TomlFormat.newConfig();
                config.spec().acceptConfig(data);
                try {
                    Files.createDirectories(folder);
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
                TomlFormat.instance().createWriter().write(data, file, WritingMode.REPLACE);
            }
        }
    }

    /** Every JSON file under <base>/<namespace>/<folder>/ on the classpath, by namespace and path. */
    public static Map<Identifier, JsonElement> readJson(String base, String folder) {
        Map<Identifier, JsonElement> found = new LinkedHashMap<>();
        for (var root : roots(base)) {
            try (Stream<Path> namespaces = Files.list(root.resolve(base))) {
                for (var namespace : namespaces.sorted().toList()) {
                    var dir = namespace.resolve(folder);
                    if (!Files.isDirectory(dir)) continue;
                    try (Stream<Path> files = Files.walk(dir)) {
                        for (var file : files.filter(f -> f.toString().endsWith(".json")).sorted().toList()) {
                            var path = dir.relativize(file).toString().replace(file.getFileSystem().getSeparator(), "/");
                            found.put(Identifier.fromNamespaceAndPath(namespace.getFileName().toString(),
                                    path.substring(0, path.length() - ".json".length())),
                                    JsonParser.parseString(Files.readString(file)));
                        }
                    }
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return found;
    }

    /** The classpath folders that hold the resource. */
    private static List<Path> roots(String resource) {
        List<Path> roots = new ArrayList<>();
        try {
            for (var url : Collections.list(loader().getResources(resource))) {
                if (!url.getProtocol().equals("file")) continue;
                var path = Path.of(url.toURI());
                for (var part : resource.split("/")) path = path.getParent();
                roots.add(path);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (URISyntaxException e) {
            throw new IllegalStateException(e);
        }
        return roots;
    }

    private static ClassLoader loader() {
        return Thread.currentThread().getContextClassLoader();
    }

    private StandInLauncher() {}
}
