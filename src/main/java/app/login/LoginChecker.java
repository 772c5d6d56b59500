package app.login;

import androidx.fragment.app.Fragment;

import app.util.Accounts;
import kotlin.jvm.functions.Function0;

/**
 * Runs an action that needs a signed-in user: at once when logged in, otherwise after the sign-in
 * screen reports completion.
 */
public final class LoginChecker {
    private LoginChecker() {
    }

    public static void checkLogin(Fragment fragment, final Function0 onLoggedIn) {
        if (Accounts.isLoggedIn()) {
            onLoggedIn.invoke();
            return;
        }
        Accounts.launchSignIn(fragment.requireContext(), new Accounts.LoginCallback() {
            @Override
            public void onComplete() {
                onLoggedIn.invoke();
            }
        });
    }
}
