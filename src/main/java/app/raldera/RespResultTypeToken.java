package app.raldera;

import android.fast.http.api.Resp;
import app.network.TypeToken;
import app.user.SwapFaceExt;
import app.account.Account;

/**
 * Subclass so Resp<Account, SwapFaceExt> stays recoverable as a runtime generic type.
 */
public final class RespResultTypeToken extends TypeToken<Resp<Account, SwapFaceExt>> {
}
