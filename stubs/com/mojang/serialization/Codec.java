// Stand-in for DataFixerUpper's Codec: to and from Gson's JSON tree; bad input throws.
package com.mojang.serialization;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.function.Function;

public interface Codec<A> {
  Codec<Integer> INT = of(JsonPrimitive::new, JsonElement::getAsInt);
  Codec<Float> FLOAT = of(JsonPrimitive::new, JsonElement::getAsFloat);
  Codec<Boolean> BOOL = of(JsonPrimitive::new, JsonElement::getAsBoolean);
  Codec<String> STRING = of(JsonPrimitive::new, json -> json.getAsJsonPrimitive().getAsString());

  JsonElement encode(A value);

  A decode(JsonElement json);

  static <A> Codec<A> of(Function<A, JsonElement> encoder, Function<JsonElement, A> decoder) {
    return new Codec<>() {
      @Override
      public JsonElement encode(A value) {
        return encoder.apply(value);
      }

      @Override
      public A decode(JsonElement json) {
        // Unlike DataFixerUpper, where decoding works through DynamicOps and reports failure in a
        // DataResult, this stub reads Gson trees directly and turns any runtime failure into a
        // thrown IllegalArgumentException.
        try {
          return decoder.apply(json);
        } catch (RuntimeException e) {
          throw new IllegalArgumentException("Cannot decode " + json + ": " + e.getMessage(), e);
        }
      }
    };
  }

  static Codec<Integer> intRange(int min, int max) {
    return INT.validate(value -> value >= min && value <= max, "outside of range [" + min + ":" + max + "]");
  }

  static Codec<Float> floatRange(float min, float max) {
    return FLOAT.validate(value -> value >= min && value <= max, "outside of range [" + min + ":" + max + "]");
  }

  default Codec<A> validate(java.util.function.Predicate<A> valid, String problem) {
    return xmap(value -> {
      if (!valid.test(value)) throw new IllegalArgumentException("Value " + value + " " + problem);
      return value;
    }, Function.identity());
  }

  default <B> Codec<B> xmap(Function<A, B> to, Function<B, A> from) {
    return of(value -> encode(from.apply(value)), json -> to.apply(decode(json)));
  }

  default Codec<List<A>> listOf() {
    return of(list -> {
      var array = new JsonArray();
      list.forEach(value -> array.add(encode(value)));
      return array;
    }, json -> {
      List<A> list = new ArrayList<>();
      json.getAsJsonArray().forEach(element -> list.add(decode(element)));
      return List.copyOf(list);
    });
  }

  static <V> Codec<java.util.Map<String, V>> unboundedMap(Codec<String> keyCodec, Codec<V> valueCodec) {
    return of(map -> {
      var json = new com.google.gson.JsonObject();
      map.forEach((key, value) -> json.add(keyCodec.encode(key).getAsString(), valueCodec.encode(value)));
      return json;
    }, json -> {
      java.util.Map<String, V> map = new java.util.LinkedHashMap<>();
      json.getAsJsonObject().entrySet().forEach(e -> map.put(keyCodec.decode(new JsonPrimitive(e.getKey())), valueCodec.decode(e.getValue())));
      return map;
    });
  }

  default MapCodec<A> fieldOf(String name) {
    return MapCodec.of(json -> {
      if (!json.has(name)) throw new IllegalArgumentException("No key " + name + " in " + json);
      return decode(json.get(name));
    }, (value, json) -> json.add(name, encode(value)));
  }

  default MapCodec<Optional<A>> optionalFieldOf(String name) {
    return MapCodec.of(json -> json.has(name) ? Optional.of(decode(json.get(name))) : Optional.empty(),
        (value, json) -> value.ifPresent(present -> json.add(name, encode(present))));
  }

  default MapCodec<A> optionalFieldOf(String name, A defaultValue) {
    return MapCodec.of(json -> json.has(name) ? decode(json.get(name)) : defaultValue, (value, json) -> {
      if (!value.equals(defaultValue)) json.add(name, encode(value));
    });
  }
}
