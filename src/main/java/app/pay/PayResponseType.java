package app.pay;

import android.fast.http.api.Resp;

import app.network.TypeToken;

import app.account.Account;
import app.user.SwapFaceExt;

/**
 * Keeps Resp<Account, SwapFaceExt> (the login info) as the superclass type argument, readable at runtime.
 */
public final class PayResponseType extends TypeToken<Resp<Account, SwapFaceExt>> {

}
