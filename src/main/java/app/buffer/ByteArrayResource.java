package app.buffer;

import java.util.Objects;

import p3.u_2;

/**
 * A simple object wrapper for byte[].
 */
public class ByteArrayResource implements u_2<byte[]> {

  public final byte[] bytes;

  /**
   * Null is rejected here so get and b never see a null array.
   */
  public ByteArrayResource(byte[] bytes) {
    Objects.requireNonNull(bytes, "Argument must not be null");
    this.bytes = bytes;
  }

  @Override
  public Class<byte[]> c() {
    return byte[].class;
  }

  @Override
  public byte[] get() {
    return bytes;
  }

  @Override
  public int b() {
    return bytes.length;
  }

  /**
   * Nothing is pooled, so there is nothing to release.
   */
  @Override
  public void d() {
    // Do nothing.
  }
}
