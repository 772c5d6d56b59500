package app.network;

/** How long (seconds) a successful answer may be served from the HTTP cache; 0 = not cached. */
public final class CachePolicy {
    public final long maxAgeSeconds;

    public CachePolicy(long maxAgeSeconds) {
        this.maxAgeSeconds = maxAgeSeconds;
    }
}
