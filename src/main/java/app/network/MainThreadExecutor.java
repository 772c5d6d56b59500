/*
 * Singleton executor that posts each runnable to the handler held lazily in
 * Schedulers.mainHandler; the handler is first resolved on the first execute.
 */
package app.network;

import android.os.Handler;

public final class MainThreadExecutor implements MainExecutor {
    public static final MainThreadExecutor INSTANCE = new MainThreadExecutor();

    @Override
    public final void execute(Runnable runnable) {
        ((Handler) ((kotlin.Lazy) Schedulers.mainHandler).getValue()).post(runnable);
    }
}
