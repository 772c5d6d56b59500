package app.codec;

/** Stand-in for a library header-map factory (not served here) that app.instant.ApiUtils implements. */
public interface ObjectFactory {
    Object newHeaderMap();
}
