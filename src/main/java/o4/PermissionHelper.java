package o4;

import androidx.fragment.app.Fragment;

import app.login.LoginChecker;
import kotlin.jvm.functions.Function0;

/**
 * Fragment-side permission check (the same check as app.helper.PermissionHelper), and the gate
 * BaseFragment.navigate puts in front of the destinations that show the user's own data (works,
 * faces).
 */
public final class PermissionHelper {
    private PermissionHelper() {
    }

    public static boolean hasPermission(Fragment fragment, String permission) {
        return app.helper.PermissionHelper.hasPermission(fragment.requireContext(), permission);
    }

    public static void runGuarded(Fragment fragment, Function0 action) {
        LoginChecker.checkLogin(fragment, action);
    }
}
