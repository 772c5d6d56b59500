package com.lorlabex.yingpai.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import app.selvadex.DeviceInfo;

/**
 * A fake status bar in app which has the same height as the system status bar.
 * It is kept invisible and its background transparent, so it only reserves space.
 */
public final class StatusBarSpace extends View {
    public StatusBarSpace(Context context, AttributeSet attrs) {
        super(context, attrs,0);
        Intrinsics.checkNotNullParameter(context, "context");
        // 0 is View.VISIBLE, so only a visible view is hidden and a layout that sets gone keeps
        // it.
        if (getVisibility()==0) {
            setVisibility(View.INVISIBLE);
        }
        // Status bar height is used only when the layout sets no minimum height.
        if (getMinimumHeight()==0) {
            setMinimumHeight(DeviceInfo.INSTANCE.getStatusBarHeight(context));
        }
        setBackgroundColor(0);  // Important: keep transparent here!
    }

    public final int measureSize(int defaultSize, int measureSpec) {
        int result = defaultSize;

        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);

        // UNSPECIFIED keeps the default, e.g. default 63 with AT_MOST 40 gives 40.
        if (specMode == MeasureSpec.EXACTLY) {
            //Must be this size
            result = specSize;
        } else if (specMode == MeasureSpec.AT_MOST) {
            //Can't be bigger than. Choose from the smaller one
            result = defaultSize > specSize ? specSize : defaultSize;
        }
        return result;
    }
    @Override
    public void onMeasure(int wms, int hms) {
        setMeasuredDimension(
            measureSize(getSuggestedMinimumWidth(),wms),
            measureSize(getSuggestedMinimumHeight(),hms));
    }
}
