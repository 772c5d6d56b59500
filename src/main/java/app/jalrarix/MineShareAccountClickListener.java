/*
 * Click handler for the share and account entries on the Mine screen. Action 0 shows a loading
 * indicator and starts an app share through ActivityResultRouter, with MineShareAction as the
 * callback. Any other action logs an account click labelled login:true and opens the personal
 * page.
 */
package app.jalrarix;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import app.share.ActivityResultRouter;
import app.share.ShareContentType;
import app.share.ShareRequest;
import com.lorlabex.yingpai.R;
import com.lorlabex.yingpai.ui.fragment.MineFragment;
import com.umeng.analytics.MobclickAgent;
import kotlin.jvm.internal.Intrinsics;

public final class MineShareAccountClickListener implements android.view.View.OnClickListener {
    public final int action;
    public final MineFragment fragment;

    public MineShareAccountClickListener(MineFragment fragment, int action) {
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
                MobclickAgent.onEvent(mineFragment.getContext(), "mineShareClick");
                BaseFragment.showLoading$default(mineFragment, null, 1, null);
                // MineShareAction is passed as the result callback, so the outcome of the share is
                // handled there.
                ActivityResultRouter.INSTANCE.share(mineFragment, new ShareRequest(ShareContentType.APP, ""), new MineShareAction(mineFragment));
            } break;
            default: {
                BaseFragment baseFragment = fragment;
                int i = MineFragment.START_PAGE;
                Intrinsics.checkNotNullParameter(baseFragment, "this$0");
                Context s = baseFragment.getContext();
                // The label literal is never empty, so the event is always sent with the
                // login:true label; this branch then navigates without a login check.
                if (TextUtils.isEmpty("login:true")) {
                    MobclickAgent.onEvent(s, "mineAccountClick");
                } else {
                    MobclickAgent.onEvent(s, "mineAccountClick", "login:true");
                }
                baseFragment.navigate(R.id.personalFragment, null);
            }

        }
    }
}
