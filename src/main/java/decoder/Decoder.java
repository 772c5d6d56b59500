package decoder;

import com.google.android.exoplayer2.decoder.DecoderException;

/**
 * A media decoder.
 *
 * @param <I> The type of input buffers to queue.
 * @param <O> The type of output buffers dequeued.
 * @param <E> The type of {@link DecoderException} of the decoder.
 */
public interface Decoder<I, O, E extends DecoderException> {

  /**
   * Dequeues the next input buffer.
   *
   * @return The input buffer.
   */
  I dequeueInputBuffer();

  /**
   * Queues an input buffer for decoding.
   *
   * @param inputBuffer The input buffer to decode.
   */
  void queueInputBuffer(I inputBuffer);

  /**
   * Dequeues the next output buffer.
   *
   * @return The output buffer.
   */
  O dequeueOutputBuffer();

  /**
   * Flushes the decoder.
   */
  void flush();

  /**
   * Releases the decoder.
   */
  void release();
}
