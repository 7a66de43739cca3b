// Stand-in for DataFixerUpper's RecordCodecBuilder: fields grouped into a record codec.
package com.mojang.serialization.codecs;

import com.mojang.datafixers.util.Function3;
import com.mojang.datafixers.util.Function4;
import com.mojang.datafixers.util.Function5;
import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;

import java.util.List;
import java.util.function.BiFunction;
import java.util.function.Function;

public final class RecordCodecBuilder<O, F> {
  private final MapCodec<F> codec;
  private final Function<O, F> getter;

  public RecordCodecBuilder(MapCodec<F> codec, Function<O, F> getter) {
    this.codec = codec;
    this.getter = getter;
  }

  public static <O> Codec<O> create(Function<Instance<O>, MapCodec<O>> builder) {
    return mapCodec(builder).codec();
  }

  public static <O> MapCodec<O> mapCodec(Function<Instance<O>, MapCodec<O>> builder) {
    return builder.apply(new Instance<>());
  }

  @SuppressWarnings("unchecked")
  public static final class Instance<O> {
    public <A> Group<O, Function<A, O>> group(RecordCodecBuilder<O, A> a) {
      return new Group<>(List.of(a), (f, v) -> f.apply((A) v[0]));
    }

    public <A, B> Group<O, BiFunction<A, B, O>> group(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b) {
      return new Group<>(List.of(a, b), (f, v) -> f.apply((A) v[0], (B) v[1]));
    }

    public <A, B, C> Group<O, Function3<A, B, C, O>> group(RecordCodecBuilder<O, A> a,
        RecordCodecBuilder<O, B> b, RecordCodecBuilder<O, C> c) {
      return new Group<>(List.of(a, b, c), (f, v) -> f.apply((A) v[0], (B) v[1], (C) v[2]));
    }

    public <A, B, C, D> Group<O, Function4<A, B, C, D, O>> group(RecordCodecBuilder<O, A> a,
        RecordCodecBuilder<O, B> b, RecordCodecBuilder<O, C> c, RecordCodecBuilder<O, D> d) {
      return new Group<>(List.of(a, b, c, d), (f, v) -> f.apply((A) v[0], (B) v[1], (C) v[2], (D) v[3]));
    }

    /**
     * Groups here stop at five fields, while the library's Instance.group accepts up to sixteen.
     */
    public <A, B, C, D, E> Group<O, Function5<A, B, C, D, E, O>> group(RecordCodecBuilder<O, A> a,
        RecordCodecBuilder<O, B> b, RecordCodecBuilder<O, C> c, RecordCodecBuilder<O, D> d,
        RecordCodecBuilder<O, E> e) {
      return new Group<>(List.of(a, b, c, d, e),
          (f, v) -> f.apply((A) v[0], (B) v[1], (C) v[2], (D) v[3], (E) v[4]));
    }
  }

  public static final class Group<O, F> {
    private final List<RecordCodecBuilder<O, ?>> fields;
    private final BiFunction<F, Object[], O> invoker;

    Group(List<RecordCodecBuilder<O, ?>> fields, BiFunction<F, Object[], O> invoker) {
      this.fields = fields;
      this.invoker = invoker;
    }

    public MapCodec<O> apply(Instance<O> instance, F constructor) {
      // Decoding and encoding here read and write a Gson JsonObject directly. The library's
      // MapCodec works over any DynamicOps and reports a failed field through a DataResult.
      return MapCodec.of(json -> invoker.apply(constructor,
          fields.stream().map(field -> field.codec.decode(json)).toArray()),
          (value, json) -> fields.forEach(field -> field.encodeFrom(value, json)));
    }
  }

  private void encodeFrom(O value, com.google.gson.JsonObject json) {
    codec.encode(getter.apply(value), json);
  }
}
