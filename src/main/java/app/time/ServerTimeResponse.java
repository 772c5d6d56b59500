package app.time;

/** Answer of Secret.getServerTime: the server clock in seconds. */
public final class ServerTimeResponse {
    private long timestamp;

    public long getTimestamp() {
        return timestamp;
    }
}
