/*
 * One run hands a single failure to every callback in the array.
 */
package app.network;

/** Hands one failure, as a ResponseBody, to each non-null callback in order. */
public final class TaskRunnable implements Runnable {
    public final Throwable error;
    public final Callback[] callbacks;
    public final int kind;

    public TaskRunnable(Throwable error, Callback[] callbacks, int kind) {
        this.error = error;
        this.callbacks = callbacks;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void run() {
        // A non-ResponseBody error becomes its cause, so getErrMessage falls back to the cause's
        // message. All callbacks receive the same instance.
        ResponseBody body = error instanceof ResponseBody ? (ResponseBody) error : new ResponseBody(error);
        for (Callback callback : callbacks) {
            if (callback != null) {
                callback.onResult(body);
            }
        }
    }
}
