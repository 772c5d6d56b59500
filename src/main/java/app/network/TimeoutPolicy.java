package app.network;

/** How long (seconds) a successful answer may be served from the HTTP cache; 0 = not cached. */
public final class TimeoutPolicy {
    public final long maxAgeSeconds;

    public TimeoutPolicy(long maxAgeSeconds) {
        this.maxAgeSeconds = maxAgeSeconds;
    }
}
