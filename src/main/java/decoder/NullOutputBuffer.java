package decoder;

/**
 * An output buffer that does not support being cleared.
 */
public class NullOutputBuffer extends OutputBuffer {

  @Override
  public void clear() {
    // Always throws, so code that clears output buffers must not be given this type.
    throw new NullPointerException();
  }
}
