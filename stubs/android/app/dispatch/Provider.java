package app.dispatch;

/** Stand-in for a library provider interface (not served here) that app.instant.ApiUtils implements. */
public interface Provider {
    Object get();
}
