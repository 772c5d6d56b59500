package app.transport;

/**
 * A channel that log events of type T are sent through (it stands where datatransport's
 * Transport stood; that library is not in the build). FirelogEvent only receives one.
 */
public interface Transport<T> {
}
