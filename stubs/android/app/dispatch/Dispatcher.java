package app.dispatch;

/** Stand-in for a library dispatcher type (not served here) read by app.instant.ApiUtils.get(). */
public interface Dispatcher {
}
