package app.di;

/** Stand-in for Firebase's component container (not served here): hands out registered instances. */
public interface Container {
    <T> T get(Class<T> type);
}
