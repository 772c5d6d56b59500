/*
 * Declares a store that puts values, reads them by group id and class, and removes or clears them.
 */
package app.store;

public interface ValueStore {
    void remove(int dataGroupId);
    void clear();
    <T> T get(int dataGroupId, Class<T> classOfT);
    @Deprecated
    <T> void putTyped(T data, Class<T> classOfT);
    <T> T read(int dataGroupId, Class<T> cls);
    <T> void put(T data);
}
