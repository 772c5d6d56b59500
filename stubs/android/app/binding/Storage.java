package app.binding;

/** Stand-in for a Firebase component interface (not served here) that ApiUtils.provide binds. */
public interface Storage {
}
