/*
 * Zero-argument callback bound to one MyWorksFragment and one WorkResponse; invoking it navigates
 * to the complete screen and passes the item's template in a Bundle under the key extra.data.
 */
package com.lorlabex.yingpai.ui.fragment;

import androidx.core.os.BundleKt;

import com.lorlabex.yingpai.R;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.model.WorkResponse;

public final class OpenCompleteFragmentAction extends Lambda implements Function0 {
    public final MyWorksFragment fragment;
    public final WorkResponse item;

    public OpenCompleteFragmentAction(MyWorksFragment fragment, WorkResponse item) {
        super(0);
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public Object invoke() {
        // The template is read when the callback runs, not when it is built.
        this.fragment.navigate(R.id.completeFragment, BundleKt.bundleOf(new Pair<>("extra.data", this.item.getTemplate())));
        return Unit.INSTANCE;
    }
}
