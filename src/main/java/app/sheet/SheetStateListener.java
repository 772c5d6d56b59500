/*
 * Motion listener that holds a bottom sheet behavior and an expanded flag as final fields and
 * declares no methods of its own.
 */
package app.sheet;

import app.sheet.motion.Motion;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class SheetStateListener implements Motion.Listener {
    public final BottomSheetBehavior behavior;
    public final boolean expanded;

    public SheetStateListener(BottomSheetBehavior behavior, boolean expanded) {
        this.behavior = behavior;
        this.expanded = expanded;
    }
}
