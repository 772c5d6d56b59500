package app.sheet;

import android.view.View;

import app.ui.action.Action;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class SheetClickAction implements Action {
    public final BottomSheetBehavior behavior;
    public final int targetState;

    public SheetClickAction(BottomSheetBehavior behavior, int targetState) {
        this.behavior = behavior;
        this.targetState = targetState;
    }

    @Override
    public boolean perform(View view, Callback callback) {
        // Passes the stored target state to the behavior; the action always reports itself as
        // handled.
        behavior.D(targetState);
        return true;
    }
}
