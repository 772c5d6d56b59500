package app.util.misc;

import androidx.fragment.app.Fragment;

import app.login.LoginChecker;
import kotlin.jvm.functions.Function0;

/**
 * Runs an action behind the login gate (same gate as LoginChecker.checkLogin).
 */
public final class ActionRunner {
    private ActionRunner() {
    }

    public static void run(Fragment fragment, Function0 action) {
        LoginChecker.checkLogin(fragment, action);
    }
}
