package app.user;

import android.fast.http.api.DataExt;

import app.account.Account;

/** "ext" of a login answer (Secret.loginByEmailCode / Secret.login): {"user": the signed-in account}. */
public final class SwapFaceExt extends DataExt {
    private Account user;

    public final Account get() {
        return user;
    }
}
