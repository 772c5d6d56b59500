package app.share;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

import com.lorlabex.yingpai.R;

/**
 * How a share ended. CANCELED: the share sheet was closed without choosing a target.
 */
public enum ShareResult {
    SUCCESS,
    ERROR,
    NOT_INSTALLED,
    UNSUPPORTED,
    CANCELED;

    /** Tells the user when the share did not go out; success and cancel show nothing. */
    public void showResult(Context context) {
        int msgId;
        switch (this) {
            case ERROR:
                msgId = R.string.share_failed;
                break;
            case NOT_INSTALLED:
                msgId = R.string.share_app_not_installed;
                break;
            case UNSUPPORTED:
                msgId = R.string.share_unsupported;
                break;
            default:
                return;
        }
        Toast toast = Toast.makeText(context, context.getString(msgId), Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
