/*
 * Adapts a byte array to Glide's Resource interface so that it can pass through the loading
 * pipeline.
 */
package app.buffer;

import java.util.Objects;

import com.bumptech.glide.load.engine.Resource;

/**
 * A simple object wrapper for byte[].
 */
public class ByteArrayResource implements Resource<byte[]> {

  public final byte[] bytes;

  public ByteArrayResource(byte[] bytes) {
    Objects.requireNonNull(bytes, "Argument must not be null");
    this.bytes = bytes;
  }

  @Override
  public Class<byte[]> getResourceClass() {
    return byte[].class;
  }

  @Override
  public byte[] get() {
    return bytes;
  }

  @Override
  public int getSize() {
    // Reports the array length in bytes, for example 4096 for a 4096-byte array, for Glide's size
    // accounting.
    return bytes.length;
  }

  @Override
  public void recycle() {
    // Do nothing.
  }
}
