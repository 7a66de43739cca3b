// Stand-in for Minecraft's RegistryFriendlyByteBuf.
package net.minecraft.network;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

public class RegistryFriendlyByteBuf {
  /**
   * A fixed 65,536-byte buffer that never grows, so writing past it throws
   * BufferOverflowException, unlike the game's Netty-backed buffer, which grows.
   */
  private final ByteBuffer bytes = ByteBuffer.allocate(1 << 16);
  private int readerIndex;

  private int read(int size) {
    if (size > readableBytes()) throw new IndexOutOfBoundsException("Not enough bytes left to read");
    readerIndex += size;
    return readerIndex - size;
  }

  public int readableBytes() {
    return bytes.position() - readerIndex;
  }

  public void writeBoolean(boolean value) {
    bytes.put((byte) (value ? 1 : 0));
  }

  public boolean readBoolean() {
    return bytes.get(read(1)) != 0;
  }

  public void writeVarInt(int value) {
    for (; (value & ~0x7F) != 0; value >>>= 7) bytes.put((byte) (value & 0x7F | 0x80));
    bytes.put((byte) value);
  }

  public int readVarInt() {
    int value = 0;
    for (int shift = 0; shift < 35; shift += 7) {
      byte b = bytes.get(read(1));
      value |= (b & 0x7F) << shift;
      if ((b & 0x80) == 0) return value;
    }
    throw new IllegalStateException("VarInt too big");
  }

  public void writeLong(long value) {
    bytes.putLong(value);
  }

  public long readLong() {
    return bytes.getLong(read(8));
  }

  public void writeFloat(float value) {
    bytes.putFloat(value);
  }

  public float readFloat() {
    return bytes.getFloat(read(4));
  }

  public void writeUtf(String value) {
    var utf = value.getBytes(StandardCharsets.UTF_8);
    writeVarInt(utf.length);
    bytes.put(utf);
  }

  public String readUtf() {
    int length = readVarInt();
    return new String(bytes.array(), read(length), length, StandardCharsets.UTF_8);
  }
}
