/*
 * Groups the views of the bottom prompt dialog as public final fields; the caller finds them and
 * passes them in, and the constructor stores them unchanged, with no checks and no ViewBinding
 * interface.
 */
package app.ui.binding;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of dialog_bottom_prompt (BottomPromptDialog).
 */
public final class PromptBinding {
    public final ConstraintLayout root;
    public final TextView dialogContent;
    public final TextView dialogTitle;
    public final AppCompatButton negativeBtn;
    public final AppCompatButton positiveBtn;

    public PromptBinding(ConstraintLayout root, TextView dialogContent, TextView dialogTitle,
            AppCompatButton negativeBtn, AppCompatButton positiveBtn) {
        this.root = root;
        this.dialogContent = dialogContent;
        this.dialogTitle = dialogTitle;
        this.negativeBtn = negativeBtn;
        this.positiveBtn = positiveBtn;
    }
}
