package app.raldera;

import account.UserExtra;
import account.UserInfo;
import android.fast.http.api.Resp;
import app.network.TypeToken;

/**
 * Captures Resp<UserInfo, UserExtra>: user info paired with its extra data.
 */
public final class TemplateResultTypeToken extends TypeToken<Resp<UserInfo, UserExtra>> {
}
