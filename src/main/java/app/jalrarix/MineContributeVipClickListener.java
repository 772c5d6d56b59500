/*
 * Click handler for three Mine screen entries, chosen by the action code given at construction.
 * Action 0 records a contribute event and passes OpenContributeAction to the login check. Action 1
 * opens the privacy page in the in-app browser. Any other code records a VIP event and passes
 * MineCallback to the login check.
 */
package app.jalrarix;

import android.view.View;

import app.login.LoginChecker;
import com.lorlabex.yingpai.R;
import com.lorlabex.yingpai.ui.activity.BrowserActivity;
import com.lorlabex.yingpai.ui.fragment.MineFragment;
import com.umeng.analytics.MobclickAgent;
import kotlin.jvm.internal.Intrinsics;

public final class MineContributeVipClickListener implements android.view.View.OnClickListener {
    public final int action;
    public final MineFragment fragment;

    public MineContributeVipClickListener(MineFragment mineFragment, int i) {
        this.action = i;
        this.fragment = mineFragment;
    }
    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                MineFragment mineFragment = fragment;
                int i = MineFragment.START_PAGE;
                Intrinsics.checkNotNullParameter(mineFragment, "this$0");
                // The event is recorded before checkLogin, so the click is counted whether or not
                // the action goes ahead.
                MobclickAgent.onEvent(mineFragment.getContext(), "mineContributeClick");
                LoginChecker.checkLogin(mineFragment, new OpenContributeAction(mineFragment));
            } break;
            case 1: {
                androidx.fragment.app.Fragment hostFragment = fragment;
                int i = MineFragment.START_PAGE;
                Intrinsics.checkNotNullParameter(hostFragment, "this$0");
                // The title comes from the privacy string resource; the page address is fixed.
                BrowserActivity.Launcher.start$default(BrowserActivity.LAUNCHER, hostFragment.requireContext(), hostFragment.getString(R.string.privacy),
                        "https://help.example/pages/pri.html", false, 8);
            } break;
            default: {
                MineFragment mineFragment = fragment;
                int i = MineFragment.START_PAGE;
                Intrinsics.checkNotNullParameter(mineFragment, "this$0");
                MobclickAgent.onEvent(mineFragment.getContext(), "mineVipClick");
                // Same order as case 0: the event is sent first, then the login check runs with
                // MineCallback.
                LoginChecker.checkLogin(mineFragment, new MineCallback(mineFragment));
            }

        }

    }
}
