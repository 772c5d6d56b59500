package login

import android.app.Activity
import app.util.Accounts

/** Runs an action that needs a signed-in user (VipActivity purchase from the retention prompt). */
object LoginHelper {
    /** Runs block at once when signed in; otherwise opens sign-in and runs it after signing in. */
    fun requireLogin(activity: Activity, block: () -> Unit) {
        if (Accounts.isLoggedIn()) {
            block()
            return
        }
        Accounts.launchSignIn(activity, object : Accounts.LoginCallback() {
            override fun onComplete() {
                if (Accounts.isLoggedIn()) block()
            }
        })
    }
}
