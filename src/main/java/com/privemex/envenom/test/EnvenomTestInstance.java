/*
 * A game test type whose stored entry holds only a name and the shared test data, while the body
 * lives in a static map filled from Java. defineBody fills the map. The codec rebuilds instances
 * from name and data, and run looks the body up by that name, failing if none was defined.
 */
package com.privemex.envenom.test;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

import net.minecraft.core.Holder;
import net.minecraft.gametest.framework.GameTestHelper;
import net.minecraft.gametest.framework.GameTestInstance;
import net.minecraft.gametest.framework.TestData;
import net.minecraft.gametest.framework.TestEnvironmentDefinition;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.Identifier;

/**
 * A game test whose identity lives in its datapack entry and whose body is registered in Java,
 * looked up by the test's name.
 */
public class EnvenomTestInstance extends GameTestInstance {

    /**
     * Shared by all instances and filled at registration. A repeated name overwrites the earlier
     * body.
     */
    private static final Map<Identifier, Consumer<GameTestHelper>> BODIES = new HashMap<>();

    /**
     * Encodes the name as a "name" field, with TestData's fields inlined beside it.
     */
    public static final MapCodec<EnvenomTestInstance> CODEC =
            RecordCodecBuilder.mapCodec(instance -> instance.group(
                    Identifier.CODEC.fieldOf("name").forGetter(test -> test.name),
                    TestData.CODEC.forGetter(GameTestInstance::info))
                    .apply(instance, EnvenomTestInstance::new));

    private final Identifier name;

    public EnvenomTestInstance(Identifier name, TestData<Holder<TestEnvironmentDefinition<?>>> info) {
        super(info);
        this.name = name;
    }

    public static void defineBody(Identifier name, Consumer<GameTestHelper> body) {
        BODIES.put(name, body);
    }

    @Override
    public void run(GameTestHelper helper) {
        Consumer<GameTestHelper> body = BODIES.get(name);
        if (body == null) {
            // Fails the test with the missing identifier instead of letting it pass with no body.
            throw new IllegalStateException("No test body registered for " + name);
        }
        body.accept(helper);
    }

    @Override
    public MapCodec<? extends GameTestInstance> codec() {
        return EnvenomGameTests.TEST_TYPE.get();
    }

    @Override
    protected MutableComponent typeDescription() {
        return Component.literal("Envenom test");
    }

    @Override
    public Component describe() {
        // Shows the type line, then the test name in a function row, then the shared test data.
        return describeType()
                .append(descriptionRow("test_instance.description.function", name.toString()))
                .append(describeInfo());
    }
}
