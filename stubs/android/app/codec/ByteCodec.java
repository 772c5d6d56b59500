package app.codec;

/** Stand-in for the data-transport payload transformer (not served here) that app.instant.ApiUtils implements. */
public interface ByteCodec {
    Object apply(Object input);
}
