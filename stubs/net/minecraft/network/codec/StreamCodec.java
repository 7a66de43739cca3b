// Stand-in for Minecraft's StreamCodec: writes a value to a buffer and reads it back.
package net.minecraft.network.codec;

import com.mojang.datafixers.util.Function3;
import com.mojang.datafixers.util.Function5;

import java.util.function.BiConsumer;
import java.util.function.Function;

public interface StreamCodec<B, V> {
  V decode(B buffer);

  void encode(B buffer, V value);

  static <B, V> StreamCodec<B, V> of(BiConsumer<B, V> encoder, Function<B, V> decoder) {
    return new StreamCodec<>() {
      @Override
      public V decode(B buffer) {
        return decoder.apply(buffer);
      }

      @Override
      public void encode(B buffer, V value) {
        encoder.accept(buffer, value);
      }
    };
  }

  static <B, V> StreamCodec<B, V> unit(V value) {
    // This stub ignores the value given to encode. The game's unit codec throws
    // IllegalStateException when that value differs from the unit value.
    return of((buffer, unused) -> {}, buffer -> value);
  }

  default <O> StreamCodec<B, O> apply(CodecOperation<B, V, O> operation) {
    return operation.apply(this);
  }

  default <O> StreamCodec<B, O> map(Function<V, O> to, Function<O, V> from) {
    return of((buffer, value) -> encode(buffer, from.apply(value)), buffer -> to.apply(decode(buffer)));
  }

  static <B, C, T1, T2, T3> StreamCodec<B, C> composite(
      StreamCodec<? super B, T1> codec1, Function<C, T1> getter1,
      StreamCodec<? super B, T2> codec2, Function<C, T2> getter2,
      StreamCodec<? super B, T3> codec3, Function<C, T3> getter3,
      Function3<T1, T2, T3, C> constructor) {
    return of((buffer, value) -> {
      codec1.encode(buffer, getter1.apply(value));
      codec2.encode(buffer, getter2.apply(value));
      codec3.encode(buffer, getter3.apply(value));
    }, buffer -> constructor.apply(codec1.decode(buffer), codec2.decode(buffer), codec3.decode(buffer)));
  }

  static <B, C, T1, T2, T3, T4, T5> StreamCodec<B, C> composite(
      StreamCodec<? super B, T1> codec1, Function<C, T1> getter1,
      StreamCodec<? super B, T2> codec2, Function<C, T2> getter2,
      StreamCodec<? super B, T3> codec3, Function<C, T3> getter3,
      StreamCodec<? super B, T4> codec4, Function<C, T4> getter4,
      StreamCodec<? super B, T5> codec5, Function<C, T5> getter5,
      Function5<T1, T2, T3, T4, T5, C> constructor) {
    return of((buffer, value) -> {
      codec1.encode(buffer, getter1.apply(value));
      codec2.encode(buffer, getter2.apply(value));
      codec3.encode(buffer, getter3.apply(value));
      codec4.encode(buffer, getter4.apply(value));
      codec5.encode(buffer, getter5.apply(value));
    }, buffer -> constructor.apply(codec1.decode(buffer), codec2.decode(buffer), codec3.decode(buffer),
        codec4.decode(buffer), codec5.decode(buffer)));
  }

  @FunctionalInterface
  interface CodecOperation<B, S, T> {
    StreamCodec<B, T> apply(StreamCodec<B, S> codec);
  }
}
