package app.dispatch;

/** Stand-in for a library dispatcher holder (not served here) read by app.instant.ApiUtils.get(); none is set. */
public final class Dispatchers {
    public static Dispatcher current;

    private Dispatchers() {
    }
}
