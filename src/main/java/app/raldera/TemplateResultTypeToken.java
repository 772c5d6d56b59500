package app.raldera;

import app.user.SwapFaceExt;
import app.account.Account;
import android.fast.http.api.Resp;
import app.network.TypeToken;

/**
 * Captures Resp<Account, UserExtra>: user info paired with its extra data.
 */
public final class TemplateResultTypeToken extends TypeToken<Resp<Account, SwapFaceExt>> {
}
