package decoder;

import com.google.android.exoplayer2.ExoPlayerLibraryInfo;

import java.nio.Buffer;
import java.nio.ByteBuffer;

import org.checkerframework.checker.nullness.qual.EnsuresNonNull;

/**
 * Holds data to decode.
 *
 * <p>Mode 1 replaces {@link #data} with heap buffers and mode 2 with direct buffers when more
 * space is needed; any other mode cannot replace it.
 */
public class DataBuffer extends com.google.android.exoplayer2.decoder.Buffer {

  public boolean dirty;
  public final int bufferMode;
  public final CryptoInputBuffer cryptoInfo;
  public ByteBuffer data;
  public ByteBuffer supplementalData;
  public long timestamp;
  public final int paddingSize;

  static {
    ExoPlayerLibraryInfo.registerModule("goog.exo.decoder");
  }

  public DataBuffer(int bufferMode) {
    cryptoInfo = new CryptoInputBuffer();
    this.bufferMode = bufferMode;
    // Padding is always 0, so the required capacity equals the write length.
    paddingSize = 0;
  }

  /**
   * Clears the buffer and sets its flags to 0.
   */
  public void clear() {
    // Resets position and limit only; contents, timestamp and cryptoInfo are left unchanged.
    setFlags(0);
    // The casts to Buffer bind the calls to Buffer's methods, avoiding the ByteBuffer overrides
    // that older runtimes lack.
    if (data != null) {
      ((Buffer) data).clear();
    }
    if (supplementalData != null) {
      ((Buffer) supplementalData).clear();
    }
    dirty = false;
  }

  public final ByteBuffer createReplacementByteBuffer(int requiredCapacity) {
    switch (bufferMode) {
      case 1:
        return ByteBuffer.allocate(requiredCapacity);
      case 2:
        return ByteBuffer.allocateDirect(requiredCapacity);
      default: {
        // Reports 0 as the current capacity when no buffer exists yet.
        int currentCapacity = data == null ? 0 : data.capacity();
        throw new InsufficientCapacityException(currentCapacity, requiredCapacity);
      }
    }
  }

  /**
   * Ensures that {@link #data} is large enough to accommodate a write of a given length, plus the
   * padding, at its current position.
   *
   * <p>If the capacity of {@link #data} is sufficient this method does nothing. If the capacity is
   * insufficient then an attempt is made to replace {@link #data} with a new {@link
   * ByteBuffer} whose capacity is sufficient. Data up to the current position is copied to the
   * replacement buffer.
   * @param length The length of the write that must be accommodated, in bytes.
   */
  @EnsuresNonNull("data")
  public void ensureSpaceForWrite(int length) {
    int requiredCapacity = length + paddingSize;
    ByteBuffer currentData = data;

    // With no buffer, one of exactly the required size is created, positioned at 0.
    if (currentData == null) {
      data = createReplacementByteBuffer(requiredCapacity);
      return;
    }

    // Check whether the current buffer is sufficient.
    int currentCapacity = currentData.capacity();
    int currentPosition = currentData.position();
    // Counts bytes already written. Example: position 100, length 50, capacity 120 needs 150, so
    // the buffer is replaced.
    int requiredTotalCapacity = requiredCapacity + currentPosition;
    if (currentCapacity >= requiredTotalCapacity) {
      data = currentData;
      return;
    }

    // Replace the buffer.
    ByteBuffer newData = createReplacementByteBuffer(requiredTotalCapacity);
    // Keeps the byte order so multi-byte values read the same from the replacement.
    newData.order(currentData.order());
    // Flip limits the old buffer to the written bytes; put copies them and leaves newData
    // positioned after them, ready for the next write.
    if (currentPosition > 0) {
      ((Buffer) currentData).flip();
      newData.put(currentData);
    }
    data = newData;
  }

  /**
   * Flips the buffer.
   */
  public final void flip() {
    // Buffers that are null are skipped.
    if (data != null) {
      ((Buffer) data).flip();
    }
    if (supplementalData != null) {
      ((Buffer) supplementalData).flip();
    }
  }

  /** Returns whether the encrypted flag is set. */
  public final boolean isEncrypted() {
    return getFlag(0x40000000);
  }
  /**
   * Thrown when {@link #ensureSpaceForWrite(int)} needs more capacity but the buffer mode does not
   * allow replacing the buffer.
   */
  public static final class InsufficientCapacityException extends IllegalStateException {

    public InsufficientCapacityException(int currentCapacity, int requiredCapacity) {
      super("Buffer too small (" + currentCapacity + " < " + requiredCapacity + ")");
    }
  }
}
