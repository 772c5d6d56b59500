/*
 * Edit text with long-press and text selection turned off and a NoCopyActionModeCallback installed
 * for selection action modes, all set once in the constructor.
 */
package com.lorlabex.yingpai.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import extensions.NoCopyActionModeCallback;

public final class NoCopyEditText extends AppCompatEditText {

    public NoCopyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);

        setLongClickable(false);
        setTextIsSelectable(false);
        setCustomSelectionActionModeCallback(new NoCopyActionModeCallback());
    }
}
