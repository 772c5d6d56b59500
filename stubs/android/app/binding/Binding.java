package app.binding;

/**
 * Stand-in for the component-binding type of a Firebase components library (not served here),
 * merged into app.instant.ApiUtils by R8: only what ApiUtils.provide builds, an entry binding a
 * type to an instance.
 */
public final class Binding {
    public static final class Entry {
        public final Class<?> type;
        public final Object instance;

        public Entry(Class<?> type, Object instance) {
            this.type = type;
            this.instance = instance;
        }
    }
}
