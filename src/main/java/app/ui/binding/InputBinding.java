/*
 * Groups the views of the bottom single-input dialog as public final fields. It implements no
 * ViewBinding interface and does no lookup itself: the caller finds the views and passes them to
 * the constructor, which stores them unchanged.
 */
package app.ui.binding;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorlabex.yingpai.ui.widget.NoCopyEditText;

/**
 * Views of dialog_bottom_single_input (BottomInputDialog).
 */
public final class InputBinding {
    public final ConstraintLayout root;
    public final NoCopyEditText dialogInput;
    public final TextView dialogTitle;
    public final AppCompatButton negativeBtn;
    public final AppCompatButton positiveBtn;

    public InputBinding(ConstraintLayout root, NoCopyEditText dialogInput, TextView dialogTitle,
            AppCompatButton negativeBtn, AppCompatButton positiveBtn) {
        this.root = root;
        this.dialogInput = dialogInput;
        this.dialogTitle = dialogTitle;
        this.negativeBtn = negativeBtn;
        this.positiveBtn = positiveBtn;
    }
}
