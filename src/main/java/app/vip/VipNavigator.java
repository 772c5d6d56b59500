package app.vip;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import app.login.LoginChecker;
import kotlin.jvm.functions.Function0;
import login.LoginHelper;

/**
 * VIP actions need a signed-in user (the purchase and its recovery belong to the account): each
 * runs at once when signed in, otherwise after the sign-in screen reports completion.
 */
public final class VipNavigator {
    private VipNavigator() {
    }

    /** Runs a step of the VIP screen (e.g. VipPurchaseAction, the purchase recovery) once signed in. */
    public static void openVipPurchase(Activity activity, Function0 action) {
        LoginHelper.INSTANCE.requireLogin(activity, action);
    }

    /** Runs openAction, which opens the VIP screen (e.g. HomeCallback), once signed in. */
    public static void openVip(Fragment fragment, Function0 openAction) {
        LoginChecker.checkLogin(fragment, openAction);
    }
}
