package app.network;

/** Receives one value: a result, an error, a progress fraction or Unit for start/complete. */
public interface Callback<T> {
    void onResult(T value);
}
