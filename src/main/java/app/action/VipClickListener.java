/*
 * Click listener for the VIP screen: kind 0 goes back, and any other kind runs a VIP action only
 * when the login gate lets it through.
 */
package app.action;

import android.view.View;

import com.lorlabex.yingpai.ui.activity.VipActivity;

import login.LoginHelper;

import kotlin.jvm.internal.Intrinsics;

public final class VipClickListener implements View.OnClickListener {

    public final int kind;
    public final VipActivity activity;

    public VipClickListener(VipActivity vipActivity, int kind) {
        this.kind = kind;
        this.activity = vipActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                int mode = VipActivity.NO_FLAG;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Back goes through onBackPressed, so the activity's own back handling applies
                // rather than a direct finish.
                activity.onBackPressed();
                break;
            }
            default: {
                int mode = VipActivity.NO_FLAG;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The login gate decides whether VipActivityClickAction runs, so this click does not
                // go straight to the action.
                LoginHelper.INSTANCE.requireLogin(activity, new VipActivityClickAction(activity));
                break;
            }
        }
    }
}
