package app.network;

/** Post-processes a converted result on the worker thread; null keeps the original. */
public interface Transformer<T> {
    T transform(T data);
}
