// Stand-in for DataFixerUpper's MapCodec: the fields of one JSON object.
package com.mojang.serialization;

import com.google.gson.JsonObject;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.function.BiConsumer;
import java.util.function.Function;

public interface MapCodec<A> {
  /**
   * Reads a Gson object and throws on failure, where DataFixerUpper's MapCodec returns a
   * DataResult over DynamicOps.
   */
  A decode(JsonObject json);

  void encode(A value, JsonObject json);

  static <A> MapCodec<A> of(Function<JsonObject, A> decoder, BiConsumer<A, JsonObject> encoder) {
    return new MapCodec<>() {
      @Override
      public A decode(JsonObject json) {
        return decoder.apply(json);
      }

      @Override
      public void encode(A value, JsonObject json) {
        encoder.accept(value, json);
      }
    };
  }

  static <A> MapCodec<A> unit(A value) {
    return of(json -> value, (unused, json) -> {});
  }

  default <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) {
    return new RecordCodecBuilder<>(this, getter);
  }

  default Codec<A> codec() {
    return Codec.of(value -> {
      var json = new JsonObject();
      encode(value, json);
      return json;
    }, json -> decode(json.getAsJsonObject()));
  }
}
