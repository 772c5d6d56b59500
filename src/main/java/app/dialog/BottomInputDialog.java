/*
 * Shows a bottom sheet with a title, a single text field and two buttons, filled from the class's
 * static fields. The caller sets those statics before the fragment is shown. onCreateView then
 * forces the lazily inflated binding and hands its root to the fragment, and onViewCreated copies
 * the statics into the views and attaches the button listeners. Because the values are static,
 * every instance reads whatever was last written to them.
 */
package app.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorlabex.yingpai.R;
import com.lorlabex.yingpai.ui.widget.NoCopyEditText;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.ui.binding.InputBinding;

import app.util.collect.CommonUtils;

import app.action.ButtonClickListener;
import app.action.MultiClickListener;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class BottomInputDialog extends BottomSheetDialogFragment {
    /**
     * Shared by all instances and read only in onViewCreated, so a change made after the view is
     * created does not reach a dialog already on screen.
     */
    public static String title = "";
    public static String inputText = "";
    public static String hint = "";
    public static String positiveText = "";
    public static String negativeText = "";
    public static Function1<String, Unit> callback;
    public static Function0<Unit> cancelListener;

    /**
     * Holds the InputBinding, built on the first getBinding call; LazyThreadSafetyMode.NONE adds
     * no locking around that first build.
     */
    public final Lazy binding;

    @NotNull
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // This first access triggers inflation, so the binding already exists when onViewCreated
        // reads it.
        ConstraintLayout v = this.getBinding().root;
        return (View) v;
    }

    public BottomInputDialog() {
        this.binding = LazyKt.lazy(LazyThreadSafetyMode.NONE, new Function0() {
            @NotNull
            @Override
            public InputBinding invoke() {
                // Inflated without a parent; the fragment attaches the returned root itself.
                View view = getLayoutInflater().inflate(R.layout.dialog_bottom_single_input, null, false);
                // id always holds the view currently being looked up, so when a lookup returns
                // null the exception names that view. For example, if dialog_input is found but
                // dialog_title is not, the message names dialog_title.
                int id = R.id.dialog_input;
                NoCopyEditText dialogInput = (NoCopyEditText) CommonUtils.findChildViewById(view, R.id.dialog_input);
                if (dialogInput != null) {
                    id = R.id.dialog_title;
                    TextView dialogTitle = (TextView) CommonUtils.findChildViewById(view, R.id.dialog_title);
                    if (dialogTitle != null) {
                        id = R.id.negative_btn;
                        AppCompatButton negativeBtn = (AppCompatButton) CommonUtils.findChildViewById(view, R.id.negative_btn);
                        if (negativeBtn != null){
                            id = R.id.positive_btn;
                            AppCompatButton positiveBtn = (AppCompatButton) CommonUtils.findChildViewById(view, R.id.positive_btn);
                            if (positiveBtn != null) {
                                return new InputBinding((ConstraintLayout) view, dialogInput, dialogTitle, negativeBtn, positiveBtn);
                            }
                        }
                    }
                }
                String resourceName = view.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: " + resourceName);
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(0, R.style.Theme_Dialog);
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        this.getBinding().dialogTitle.setText(title);
        this.getBinding().dialogInput.setText(inputText);
        this.getBinding().dialogInput.setHint(hint);
        // Empty or null button text keeps the label the layout declares, so a caller that leaves
        // positiveText as "" gets the layout's default text.
        if (!TextUtils.isEmpty(positiveText)) {
            this.getBinding().positiveBtn.setText(positiveText);
        }

        if (!TextUtils.isEmpty(negativeText)) {
            this.getBinding().negativeBtn.setText(negativeText);
        }

        // Each listener receives the dialog itself plus an integer selector; what a click does is
        // decided inside those listener classes.
        AppCompatButton positiveBtn = this.getBinding().positiveBtn;
        CommonUtils.setClickListener(positiveBtn, new ButtonClickListener(this, 1));

        AppCompatButton negativeBtn = this.getBinding().negativeBtn;
        CommonUtils.setClickListener(negativeBtn, new MultiClickListener(this, 4));
    }

    public final InputBinding getBinding() {
        return (InputBinding) this.binding.getValue();
    }
}
