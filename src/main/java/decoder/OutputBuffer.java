package decoder;

import com.google.android.exoplayer2.decoder.Buffer;

/**
 * Base class for output buffers of a decoder.
 */
public abstract class OutputBuffer extends Buffer {

  /**
   * Presentation time of the decoded data.
   */
  public long timestamp;

  public interface Owner<S extends OutputBuffer> {
  }

  /**
   * Each subclass defines clearing; NullOutputBuffer always throws.
   */
  public abstract void clear();
}
