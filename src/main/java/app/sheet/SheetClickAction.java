/*
 * Accessibility action that, when performed, moves a bottom sheet to a target state fixed at
 * construction.
 */
package app.sheet;

import android.view.View;

import androidx.core.view.accessibility.AccessibilityViewCommand;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class SheetClickAction implements AccessibilityViewCommand {
    public final BottomSheetBehavior behavior;
    public final int targetState;

    public SheetClickAction(BottomSheetBehavior behavior, int targetState) {
        this.behavior = behavior;
        this.targetState = targetState;
    }

    @Override
    public boolean perform(View view, CommandArguments callback) {
        behavior.setState(targetState);
        // Returning true reports the action as handled, and the command arguments are ignored.
        return true;
    }
}
