/*
 * Material TextInputEditText given the same setup as NoCopyEditText: long-press and text selection
 * off, and a NoCopyActionModeCallback for selection action modes.
 */
package com.lorlabex.yingpai.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.textfield.TextInputEditText;

import extensions.NoCopyActionModeCallback;

public final class NoCopyTextInputEditText extends TextInputEditText {

    public NoCopyTextInputEditText(Context context, AttributeSet attrs) {
        // Passes 0 as defStyleAttr, so no default style attribute from the theme is applied.
        super(context, attrs, 0);

        setLongClickable(false);
        setTextIsSelectable(false);
        setCustomSelectionActionModeCallback(new NoCopyActionModeCallback());
    }
}
