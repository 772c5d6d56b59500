package app.wire;

/**
 * Base view that reports initialization and exposes the type's default instance.
 */
public interface MessageOrBuilder {
   boolean isInitialized();

   Message getDefaultInstanceForType();
}
