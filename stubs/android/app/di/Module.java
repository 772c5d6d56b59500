package app.di;

/** Stand-in for Firebase's component factory (not served here) that app.instant.ApiUtils implements. */
public interface Module {
    Object provide(Container container);
}
