package ui;

import android.view.MotionEvent;
import android.view.View;

/**
 * Press feedback for clickable views: the view is dimmed while pressed. It never consumes the
 * event, so the click listener still runs.
 */
public final class ClickEffectTouchListener implements View.OnTouchListener {
    public static final ClickEffectTouchListener INSTANCE = new ClickEffectTouchListener();

    private ClickEffectTouchListener() {
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                view.setAlpha(0.6f);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                view.setAlpha(1f);
                break;
            default:
                break;
        }
        return false;
    }
}
