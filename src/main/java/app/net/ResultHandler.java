/*
 * Callbacks chosen by an int kind. Kind 1 logs in with the Account from a response and, when a
 * valid session results, shows the vip_updated message. Kind 2 shows an error toast. Kind 0, kind
 * 3 and any other kind do nothing. VARIANT_0 is the config-wide default callback that
 * ConfigInitializer sets.
 */
package app.net;

import android.content.Context;
import android.fast.http.api.Resp;
import android.view.Gravity;
import android.widget.Toast;

import app.selvadex.DeviceInfo;
import app.account.Account;
import app.network.Callback;
import app.network.ResponseBody;
import app.util.Accounts;
import com.lorlabex.yingpai.R;
import com.lorlabex.yingpai.app.App;

public final class ResultHandler implements Callback {
    public static final ResultHandler VARIANT_0 = new ResultHandler(0);

    public static final ResultHandler VARIANT_1 = new ResultHandler(1);

    public static final ResultHandler VARIANT_2 = new ResultHandler(2);

    public static final ResultHandler VARIANT_3 = new ResultHandler(3);

    /** Default error callback of a request: ignores the error (= VARIANT_0). */
    public static final ResultHandler DEFAULT_ERROR = VARIANT_0;

    public final int kind;

    public ResultHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onResult(Object obj) {
        switch (this.kind) {
            case 0:
                return;
            case 1: {
                Resp it = (Resp) obj;
                Account result = (Account) it.getRes();
                // A response without an account leaves the login state untouched and shows
                // nothing.
                if (result != null) {
                    Accounts accounts = Accounts.INSTANCE;
                    accounts.login(result);
                    // The toast depends on the session check made after login, so a login that
                    // does not yield a valid session shows no message.
                    if (accounts.hasValidSession()) {
                        Context context = DeviceInfo.INSTANCE.getApplication();
                        String message = context.getString(R.string.vip_updated);
                        Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                    }
                }
                return;
            }
            case 2: {
                ResponseBody error = (ResponseBody) obj;
                DeviceInfo deviceInfo = DeviceInfo.INSTANCE;
                App app = deviceInfo.getApp();
                String message = ResponseBody.errMessage(error);
                // Same fallback as ResponseCallback kind 1: the generic login error text is used
                // when the error has no message.
                if (message == null) {
                    message = deviceInfo.getApp().getString(R.string.login_error_tip);
                }
                Toast toast = Toast.makeText(app, message, Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
                return;
            }
            default:
                return;
        }
    }
}
