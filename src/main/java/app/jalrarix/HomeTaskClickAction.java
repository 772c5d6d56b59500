/*
 * Home-screen task click: records a "homeTaskClick" event through the Umeng analytics agent, then
 * opens MyWorksActivity from the fragment.
 */
package app.jalrarix;

import android.content.Intent;

import com.lorlabex.yingpai.ui.activity.MyWorksActivity;
import com.umeng.analytics.MobclickAgent;

public final class HomeTaskClickAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final HomeFragment fragment;

    @Override
    public Object invoke() {
        MobclickAgent.onEvent(fragment.getContext(), "homeTaskClick");
        // The activity is started from the fragment, with the fragment's required context as the
        // Intent's package context.
        fragment.startActivity(new Intent(fragment.requireContext(), MyWorksActivity.class));
        return kotlin.Unit.INSTANCE;
    }

    public HomeTaskClickAction(HomeFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
