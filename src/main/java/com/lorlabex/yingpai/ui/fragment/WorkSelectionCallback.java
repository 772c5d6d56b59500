/*
 * Two-argument callback for toggling a work's selection in MyWorksFragment. It adds or removes the
 * WorkResponse from the view model's tracked collection according to the Boolean flag, then
 * relabels the menu button.
 */
package com.lorlabex.yingpai.ui.fragment;

import com.lorlabex.yingpai.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import app.model.WorkResponse;

import androidx.core.content.ContextCompat;

public final class WorkSelectionCallback extends Lambda implements Function2 {
    public final MyWorksFragment fragment;

    public WorkSelectionCallback(MyWorksFragment fragment) {
        super(2);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        WorkResponse item = (WorkResponse) obj;
        boolean booleanValue = (Boolean)obj2;
        if (booleanValue) {
            this.fragment.getViewModel().getTrackedTasks().add(item);
        } else {
            this.fragment.getViewModel().getTrackedTasks().remove(item);
        }
        // With nothing tracked the button reads cancel in golden; once any item is tracked it
        // reads delete in the indicator color, so the label reflects the state after this change.
        if (this.fragment.getViewModel().getTrackedTasks().isEmpty()) {
            this.fragment.getBinding().menuBtn.setText(R.string.cancel);
            this.fragment.getBinding().menuBtn.setTextColor(ContextCompat.getColor(this.fragment.requireContext(), R.color.golden));
        } else {
            this.fragment.getBinding().menuBtn.setText(R.string.delete);
            this.fragment.getBinding().menuBtn.setTextColor(ContextCompat.getColor(this.fragment.requireContext(), R.color.player_indicator));
        }
        return Unit.INSTANCE;
    }
}
