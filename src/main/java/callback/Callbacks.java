package callback;

import java.util.concurrent.Executor;

import app.network.Callback;
import app.network.ResponseBody;
import app.network.TaskRunnable;

/** Runs request callbacks on the callback executor; a callback that throws is reported as an error. */
public final class Callbacks {
    private Callbacks() {
    }

    /** cb.onResult(value) on executor; if it throws, extra gets the error. A null cb does nothing. */
    public static void dispatch(Executor executor, Callback cb, Object value, Callback extra) {
        dispatch(executor, cb, value, null, extra);
    }

    /** onSuccess.onResult(value) on executor; if it throws, onError and then extra get the error. */
    @SuppressWarnings("unchecked")
    public static void dispatch(Executor executor, Callback onSuccess, Object value, Callback onError, Callback extra) {
        if (onSuccess == null) {
            return;
        }
        executor.execute(() -> {
            try {
                onSuccess.onResult(value);
            } catch (Throwable e) {
                new TaskRunnable(e, new Callback[]{onError, extra}, 0).run();
            }
        });
    }
}
