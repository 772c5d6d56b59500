/*
 * CALLBACK runs work on the main thread. WORKER hands it to a cached pool that reuses idle threads
 * and creates new daemon threads named "api-worker" without limit.
 */
package app.network;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.Lazy;
import kotlin.LazyKt;

/** CALLBACK runs on the main thread, WORKER on a background pool (network calls). */
public final class Schedulers {
    /**
     * Built on first use, so the Handler is created only when a caller first needs it.
     */
    public static final Lazy<Handler> mainHandler = LazyKt.lazy(() -> new Handler(Looper.getMainLooper()));

    public static final MainExecutor CALLBACK = MainThreadExecutor.INSTANCE;

    private static final ExecutorService POOL = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "api-worker");
        // Daemon threads do not keep the process alive.
        thread.setDaemon(true);
        return thread;
    });

    public static final MainExecutor WORKER = POOL::execute;

    private Schedulers() {
    }
}
