/*
 * Shows a contribution form: it inflates the form layout on first use, sets the header title and
 * back action, and wires the submit button. It then focuses the code input and opens the keyboard
 * after a short delay. inflateBinding resolves fourteen view IDs, including a nested title layout
 * that is wrapped in its own TitleBinding, and fails with the name of the first missing one.
 */
package com.lorlabex.yingpai.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import extensions.ViewExtensionsKt;
import androidx.constraintlayout.widget.ConstraintLayout;
import app.ui.binding.TitleBinding;

import app.action.BaseActivity;
import app.action.MultiClickListener;
import app.action.ViewClickListener2;

import app.ui.binding.FormBinding;

import com.lorlabex.yingpai.R;
import com.lorlabex.yingpai.ui.widget.NoCopyEditText;

import kotlin.Lazy;

import app.util.collect.CommonUtils;

import kotlin.LazyKt;

import kotlin.jvm.functions.Function0;

public final class ContributeActivity extends BaseActivity {
    public static final int INIT_MARKER = 0;

    /**
     * Inflated on first getValue, which is the setContentView call in onCreate.
     */
    public final Lazy binding = LazyKt.lazy(new Function0() {
        @Override
        public Object invoke() {
            return inflateBinding(ContributeActivity.this);
        }
    });

    public final FormBinding getBinding() {
        return (FormBinding) binding.getValue();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(getBinding().root);
        ((TextView) getBinding().host.titleText).setText(R.string.contribute_for);
        ImageView icBack = (ImageView) getBinding().host.icBack;
        // The back icon and the submit button both get their listeners through
        // CommonUtils.setClickListener, each with its own code.
        CommonUtils.setClickListener(icBack, new MultiClickListener(this, 2));
        AppCompatButton submitBtn = getBinding().submitButton;
        CommonUtils.setClickListener(submitBtn, new ViewClickListener2(this, 1));
        EditText editText = getBinding().codeInput;
        // The keyboard is opened only if the input exists and actually takes focus; when
        // requestFocus returns false, nothing is scheduled.
        if (editText != null && editText.requestFocus()) {
            // Posted on the view's queue, so startInput runs on the UI thread no sooner than 500
            // ms later.
            editText.postDelayed(() -> ViewExtensionsKt.startInput(editText), 500L);
        }
    }

    /**
     * Looks up each view in a fixed order, with i holding the ID being sought, so the exception
     * names the first absent view. For example, if the submit button is missing, the message names
     * R.id.submit_btn.
     */
    private static FormBinding inflateBinding(ContributeActivity contributeActivity) {
        View inflate = contributeActivity.getLayoutInflater().inflate(R.layout.activity_contribute, null, false);
        int i = R.id.contact_label;
        TextView textView = (TextView) CommonUtils.findViewByIdDeep(inflate, i);
        if (textView != null) {
            i = R.id.contact_view;
            NoCopyEditText noCopyEditText = (NoCopyEditText) CommonUtils.findViewByIdDeep(inflate, i);
            if (noCopyEditText != null) {
                i = R.id.copyright_tip;
                TextView textView2 = (TextView) CommonUtils.findViewByIdDeep(inflate, i);
                if (textView2 != null) {
                    i = R.id.divider;
                    View findViewByIdDeep = CommonUtils.findViewByIdDeep(inflate, i);
                    if (findViewByIdDeep != null) {
                        i = R.id.remark_info_label;
                        TextView textView3 = (TextView) CommonUtils.findViewByIdDeep(inflate, i);
                        if (textView3 != null) {
                            i = R.id.remark_view;
                            NoCopyEditText noCopyEditText2 = (NoCopyEditText) CommonUtils.findViewByIdDeep(inflate, i);
                            if (noCopyEditText2 != null) {
                                i = R.id.source_original;
                                RadioButton radioButton = (RadioButton) CommonUtils.findViewByIdDeep(inflate, i);
                                if (radioButton != null) {
                                    i = R.id.source_reprint;
                                    RadioButton radioButton2 = (RadioButton) CommonUtils.findViewByIdDeep(inflate, i);
                                    if (radioButton2 != null) {
                                        i = R.id.submit_btn;
                                        AppCompatButton appCompatButton = (AppCompatButton) CommonUtils.findViewByIdDeep(inflate, i);
                                        if (appCompatButton != null) {
                                            i = R.id.title_layout;
                                            View findViewByIdDeep2 = CommonUtils.findViewByIdDeep(inflate, i);
                                            if (findViewByIdDeep2 != null) {
                                                // The title layout is found as a plain View and then
                                                // wrapped with TitleBinding.bind before it is passed
                                                // into FormBinding.
                                                TitleBinding bind = TitleBinding.bind(findViewByIdDeep2);
                                                i = R.id.video_link_label;
                                                TextView textView4 = (TextView) CommonUtils.findViewByIdDeep(inflate, i);
                                                if (textView4 != null) {
                                                    i = R.id.video_link_view;
                                                    NoCopyEditText noCopyEditText3 = (NoCopyEditText) CommonUtils.findViewByIdDeep(inflate, i);
                                                    if (noCopyEditText3 != null) {
                                                        i = R.id.video_source_label;
                                                        TextView textView5 = (TextView) CommonUtils.findViewByIdDeep(inflate, i);
                                                        if (textView5 != null) {
                                                            i = R.id.video_source_layout;
                                                            RadioGroup radioGroup = (RadioGroup) CommonUtils.findViewByIdDeep(inflate, i);
                                                            if (radioGroup != null) {
                                                                // The inflated root is cast to ConstraintLayout, so
                                                                // the layout's root must be that type; it is passed
                                                                // together with the fourteen resolved views.
                                                                return new FormBinding((ConstraintLayout) inflate, textView, noCopyEditText, textView2, findViewByIdDeep, textView3, noCopyEditText2, radioButton, radioButton2, appCompatButton, bind, textView4, noCopyEditText3, textView5, radioGroup);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
