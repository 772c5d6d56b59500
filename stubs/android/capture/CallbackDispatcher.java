package capture;

import java.util.concurrent.Executor;

/**
 * Stand-in for a CameraX internal callback dispatcher (not served here); only what
 * service.DispatchTask kind 2 touches. enqueue runs the listener with the entry on the executor.
 */
public class CallbackDispatcher {
    public static final Config DEFAULT_CONFIG = new Config();

    public void enqueue(Entry entry, Executor executor, Listener listener) {
        executor.execute(() -> listener.onEntry(entry));
    }

    public static class Entry {
    }

    public static class Config {
    }

    public interface Listener {
        void onEntry(Entry entry);
    }
}
