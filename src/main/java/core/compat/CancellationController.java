package core.compat;

import android.os.CancellationSignal;

/**
 * Helper for implementing cancellation, similar to
 * {@link android.os.CancellationSignal CancellationSignal}.
 * Calling {@link #cancel} notifies a registered {@link OnCancelListener}
 * and cancels the held platform signal, if any.
 */
public final class CancellationController {
    public boolean cancelled;
    public OnCancelListener listener;
    // Platform CancellationSignal, held as Object.
    public Object signal;
    public boolean cancelling;

    /**
     * A listener interface similar to {@link android.os.CancellationSignal.OnCancelListener
     * CancellationSignal.OnCancelListener}.
     */
    public interface OnCancelListener {
        /**
         * Called when {@link CancellationController#cancel} runs.
         */
        void onCancel();
    }

    public void setOnCancelListener(OnCancelListener listener) {
        OnCancelListener previous;
        synchronized (this) {
            // Waits until a running cancel() finishes its callbacks, so a listener swap never
            // overlaps onCancel. An interrupt does not end the wait.
            while (this.cancelling) {
                try {
                    this.wait();
                } catch (InterruptedException ex) {
                }
            }
            if (this.listener == listener) {
                return;
            }
            this.listener = listener;
            if (!this.cancelled) {
                return;
            }
            // Already cancelled: the newly set listener, not the old one, is called at once,
            // outside the lock. Setting null calls nothing.
            previous = listener;
        }
        if (previous != null) {
            previous.onCancel();
        }
    }

    public void cancel() {
        OnCancelListener listener;
        Object signal;
        synchronized (this) {
            // Only the first call acts; later calls return at once, even while the first is still
            // notifying.
            if (cancelled) {
                return;
            }
            cancelled = true;
            cancelling = true;
            listener = this.listener;
            signal = this.signal;
        }
        // Callbacks run outside the lock. The finally block wakes waiting setOnCancelListener
        // calls even if a callback throws.
        try {
            if (listener != null) {
                listener.onCancel();
            }
            if (signal != null) {
                ((CancellationSignal) signal).cancel();
            }
        } finally {
            synchronized (this) {
                cancelling = false;
                this.notifyAll();
            }
        }
    }

}
