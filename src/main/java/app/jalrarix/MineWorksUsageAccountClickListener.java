/*
 * Click handler for three Mine screen entries. Action 0 logs a works click and passes
 * OpenMyWorksAction to the login check. Action 1 opens the usage page in the in-app browser. Any
 * other action logs an account click labelled login:false and starts sign-in.
 */
package app.jalrarix;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import app.login.LoginChecker;
import app.util.Accounts;
import com.lorlabex.yingpai.R;
import com.lorlabex.yingpai.ui.activity.BrowserActivity;
import com.lorlabex.yingpai.ui.fragment.MineFragment;
import com.umeng.analytics.MobclickAgent;
import kotlin.jvm.internal.Intrinsics;

public final class MineWorksUsageAccountClickListener implements android.view.View.OnClickListener {
    public final int action;
    public final MineFragment fragment;

    public MineWorksUsageAccountClickListener(MineFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                MineFragment mineFragment = fragment;
                int i = MineFragment.START_PAGE;
                Intrinsics.checkNotNullParameter(mineFragment, "this$0");
                MobclickAgent.onEvent(mineFragment.getContext(), "mineWorksClick");
                // The event is logged before the login check, so the click counts even if the
                // action does not go ahead.
                LoginChecker.checkLogin(mineFragment, new OpenMyWorksAction(mineFragment));
            } break;
            case 1: {
                androidx.fragment.app.Fragment hostFragment = fragment;
                int i = MineFragment.START_PAGE;
                Intrinsics.checkNotNullParameter(hostFragment, "this$0");
                // Same browser launch as the privacy entry in MineContributeVipClickListener, with
                // the usage title and page instead.
                BrowserActivity.Launcher.start$default(BrowserActivity.LAUNCHER, hostFragment.requireContext(), hostFragment.getString(R.string.usage),
                        "https://help.example/pages/use.html", false, 8);
            } break;
            default: {
                MineFragment mineFragment = fragment;
                int i = MineFragment.START_PAGE;
                Intrinsics.checkNotNullParameter(mineFragment, "this$0");
                Context s = mineFragment.getContext();
                // The literal is never empty, so the labelled event is always sent. This is the
                // login:false counterpart of the login:true branch in
                // MineShareAccountClickListener, and it opens sign-in instead of the personal
                // page.
                if (TextUtils.isEmpty("login:false")) {
                    MobclickAgent.onEvent(s, "mineAccountClick");
                } else {
                    MobclickAgent.onEvent(s, "mineAccountClick", "login:false");
                }
                Accounts.launchSignIn(mineFragment.requireContext(), null);
            }

        }

    }
}
