// Stand-in for FML's mod loading and NeoForge's game test server: finds the mod by its
// neoforge.mods.toml, constructs its @Mod classes as the physical client, registers its
// @EventBusSubscriber classes, posts the registry, tint source and game test events, loads its
// tags, recipes and SERVER config, and runs the game tests.
package net.neoforged.fml;

import com.electronwill.nightconfig.core.CommentedConfig;
import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.core.file.FileNotFoundAction;
import com.electronwill.nightconfig.core.io.WritingMode;
import com.electronwill.nightconfig.toml.TomlFormat;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.net.URI;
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

  public static void main(String[] args) throws Exception {
    boot();
    loadServerConfig(Path.of("world", "serverconfig"));
    int failed = 0;
    var tests = BuiltInRegistries.TEST_INSTANCE.listElements().toList();
    for (var test : tests) {
      var failure = runTest(test.value());
      if (failure != null) failed++;
      System.out.println((failure == null ? "PASS " : "FAIL ") + test.key().identifier() + (failure == null ? "" : ": " + failure));
    }
    System.out.println((tests.size() - failed) + " passed, " + failed + " failed");
    if (failed > 0) System.exit(1);
  }

  public static @Nullable String runTest(GameTestInstance test) {
    var helper = new GameTestHelper(newLevel());
    try {
      test.run(helper);
    } catch (RuntimeException e) {
      return e.getMessage();
    }
    return helper.hasSucceeded() ? null : "the test never succeeded";
  }

  public static ServerLevel newLevel() {
    return new ServerLevel(RECIPES);
  }

  public static ModContainer getContainer(String modId) {
    return MODS.get(modId);
  }

  public static synchronized void boot() throws Exception {
    if (booted) return;
    booted = true;
    BuiltInRegistries.bootStrap();
    var modBus = BusBuilder.builder().markerType(IModBusEvent.class).build();
    List<Class<?>> classes = new ArrayList<>();
    for (var root : roots("META-INF/neoforge.mods.toml")) {
      Config toml = TomlFormat.instance().createParser().parse(root.resolve("META-INF/neoforge.mods.toml"), FileNotFoundAction.THROW_ERROR);
      toml.<List<Config>>get("mods").forEach(mod -> MODS.put(mod.get("modId"), new ModContainer(mod.get("modId"))));
      for (var name : files(root, ".class")) classes.add(Class.forName(name.replace('/', '.'), false, StandInLauncher.class.getClassLoader()));
    }
    for (var type : classes) {
      var mod = type.getAnnotation(Mod.class);
      if (mod != null && List.of(mod.dist()).contains(Dist.CLIENT)) construct(type, MODS.get(mod.value()), modBus);
    }
    for (var type : classes) {
      var subscriber = type.getAnnotation(EventBusSubscriber.class);
      if (subscriber == null || !List.of(subscriber.value()).contains(Dist.CLIENT)) continue;
      // A class goes whole onto one bus: the mod bus only if every @SubscribeEvent method takes a
      // mod bus event, otherwise the game bus, and modid is never read, while NeoForge sorts each
      // method onto its own event's bus.
      var modBusOnly = Arrays.stream(type.getDeclaredMethods()).filter(method -> method.isAnnotationPresent(SubscribeEvent.class))
          .allMatch(method -> IModBusEvent.class.isAssignableFrom(method.getParameterTypes()[0]));
      (modBusOnly ? modBus : NeoForge.EVENT_BUS).register(type);
    }
    BuiltInRegistries.registries().forEach(registry -> modBus.post(new RegisterEvent(registry)));
    modBus.post(new RegisterColorHandlersEvent.ItemTintSources());
    modBus.post(new RegisterGameTestsEvent());
    // Each value is decoded as a plain item id, so tag references and optional entries are not
    // read and replace is ignored, though Minecraft's tag files accept all three.
    readJson("data", "tags/item").forEach((id, json) -> BuiltInRegistries.ITEM.bindTag(TagKey.create(Registries.ITEM, id),
        json.getAsJsonObject().getAsJsonArray("values").asList().stream().map(BuiltInRegistries.ITEM.byNameCodec()::decode).toList()));
    readJson("data", "recipe").forEach((id, json) -> {
      try {
        var type = Identifier.parse(json.getAsJsonObject().get("type").getAsString());
        var serializer = BuiltInRegistries.RECIPE_SERIALIZER.get(type).orElseThrow(() -> new IllegalArgumentException("Unknown type " + type));
        RECIPES.add(new RecipeHolder<>(id, serializer.value().codec().decode(json.getAsJsonObject())));
      } catch (RuntimeException e) {
        LOGGER.error("Parsing error loading recipe {}", id, e);
      }
    });
  }

  private static void construct(Class<?> type, ModContainer container, IEventBus modBus) throws ReflectiveOperationException {
    // This takes the first public constructor and hands Dist.CLIENT to any parameter that is not a
    // bus or container, unlike FML, which rejects parameter types it does not supply.
    var constructor = type.getConstructors()[0];
    constructor.newInstance(Arrays.stream(constructor.getParameterTypes())
        .map(param -> param == IEventBus.class ? modBus : param == ModContainer.class ? container : Dist.CLIENT).toArray());
  }

  public static void loadServerConfig(Path folder) throws IOException {
    Files.createDirectories(folder);
    for (var config : MODS.values().stream().flatMap(mod -> mod.getConfigs().stream()).toList()) {
      if (config.type() != ModConfig.Type.SERVER) continue;
      var file = folder.resolve(config.getFileName());
      CommentedConfig data = TomlFormat.instance().createParser().parse(file, FileNotFoundAction.READ_NOTHING);
      config.spec().acceptConfig(data);
      TomlFormat.instance().createWriter().write(data, file, WritingMode.REPLACE);
    }
  }

  public static Map<Identifier, JsonElement> readJson(String base, String folder) throws IOException {
    Map<Identifier, JsonElement> found = new LinkedHashMap<>();
    for (var root : roots(base)) {
      for (var file : files(root.resolve(base), ".json")) {
        var namespace = file.substring(0, file.indexOf('/'));
        var path = file.substring(namespace.length() + 1);
        if (path.startsWith(folder + "/")) {
          found.put(Identifier.fromNamespaceAndPath(namespace, path.substring(folder.length() + 1)),
              JsonParser.parseString(Files.readString(root.resolve(base).resolve(file + ".json"))));
        }
      }
    }
    return found;
  }

  private static List<String> files(Path folder, String ending) throws IOException {
    try (Stream<Path> files = Files.walk(folder)) {
      return files.map(file -> folder.relativize(file).toString().replace(File.separatorChar, '/'))
          .filter(file -> file.endsWith(ending)).map(file -> file.substring(0, file.length() - ending.length())).sorted().toList();
    }
  }

  private static List<Path> roots(String resource) throws IOException {
    List<Path> roots = new ArrayList<>();
    for (var url : Collections.list(StandInLauncher.class.getClassLoader().getResources(resource))) {
      // Only folders on the class path are searched, so mods inside jar files are never found,
      // unlike FML.
      if (url.getProtocol().equals("file")) roots.add(Path.of(URI.create(url.toString().substring(0, url.toString().length() - resource.length()))));
    }
    return roots;
  }

  private StandInLauncher() {}
}
