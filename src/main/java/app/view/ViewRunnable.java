package app.view;

import android.view.View;

/**
 * A delayed step on a view, picked by kind: 8 re-enables the view (the end of a click debounce).
 */
public final class ViewRunnable implements Runnable {
    public final View view;
    public final int kind;

    public ViewRunnable(View view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 8) {
            view.setEnabled(true);
        }
    }
}
