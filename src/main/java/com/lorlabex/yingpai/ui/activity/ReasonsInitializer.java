/*
 * Loads the report_reason string array from the report activity's resources. As a lazy initializer
 * it runs once, on the adapter's first call to getReasons.
 */
package com.lorlabex.yingpai.ui.activity;

import com.lorlabex.yingpai.R;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ReasonsInitializer extends Lambda implements Function0 {
    public final ReportActivity activity;

    public ReasonsInitializer(ReportActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        return activity.getResources().getStringArray(R.array.report_reason);
    }
}
