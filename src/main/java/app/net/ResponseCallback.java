/*
 * Callbacks chosen by an int kind. Kind 0 stores the server clock from a server-time response, and
 * kind 1 shows an error toast. Any other kind handles a not-found error by removing the matching
 * pending video task. The stored timestamp and uptime pair is the reference that
 * TimeStampHolder.Timing.elapsedSeconds reads to compute the current server time.
 */
package app.net;

import android.content.Context;
import android.fast.http.api.Data;
import android.os.SystemClock;
import android.view.Gravity;
import android.widget.Toast;

import app.galberio.ListStore;
import app.selvadex.DeviceInfo;
import app.model.VideoTask;
import app.network.Callback;
import app.network.ResponseBody;
import app.time.ServerTimeResponse;
import app.util.Prefs;
import app.util.WorksFailedTarget;
import app.util.collect.CommonUtils;

import com.lorlabex.yingpai.R;
import com.lorlabex.yingpai.app.App;

public final class ResponseCallback implements Callback {
    public static final ResponseCallback SYNC_TIME = new ResponseCallback(0);

    public static final ResponseCallback SHOW_LOGIN_ERROR = new ResponseCallback(1);

    public static final ResponseCallback REMOVE_IMAGE = new ResponseCallback(2);

    public final int kind;

    public ResponseCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onResult(Object obj) {
        switch (this.kind) {
            case 0: {
                Data it = (Data) obj;
                ServerTimeResponse response = (ServerTimeResponse) it.getRes();
                if (response != null) {
                    // Server seconds become milliseconds, so 1000 s gives 1,000,000 ms. The uptime
                    // saved beside it lets later reads add the time passed since then without
                    // relying on the device clock.
                    long serverTime = response.getTimestamp() * 1000;
                    Prefs storage = Prefs.INSTANCE;
                    storage.putLong("timestamp", serverTime);
                    storage.putLong("uptime", SystemClock.uptimeMillis());
                }
                return;
            }
            case 1: {
                ResponseBody error = (ResponseBody) obj;
                DeviceInfo deviceInfo = DeviceInfo.INSTANCE;
                App app = deviceInfo.getApp();
                String message = ResponseBody.errMessage(error);
                // Falls back to the generic login error text when the error carries no message.
                if (message == null) {
                    message = deviceInfo.getApp().getString(R.string.login_error_tip);
                }
                Toast toast = Toast.makeText(app, message, Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
                return;
            }
            // Reached by REMOVE_IMAGE and by any kind other than 0 or 1.
            default: {
                ResponseBody error = (ResponseBody) obj;
                if ("err.input.NotFound".equals(ResponseBody.errCode(error))) {
                    String body = ResponseBody.errMessage(error);
                    if (body != null) {
                        // The message starts with the image sign in square brackets
                        int end = body.indexOf("]");
                        // The text from index 1 up to the first "]" becomes the map key, so
                        // "[ab12] gone" gives "ab12". The end must be above 1, so at least one
                        // character lies between. The first character is skipped without being
                        // checked.
                        if (end > 1) {
                            String taskSign = body.substring(1, end);
                            ListStore store = ListStore.INSTANCE;
                            // Removing the task here means a second error for the same sign finds
                            // nothing and does nothing more.
                            VideoTask task = (VideoTask) store.getMakingMap().remove(taskSign);
                            if (task != null) {
                                // Publishes a one-element list holding only the removed task, then
                                // loads that task's image as a bitmap into WorksFailedTarget.
                                store.getListLiveData().setValue(CommonUtils.singletonList2(task));
                                String imgSign = task.getImageSign();
                                Context ctx = DeviceInfo.INSTANCE.getApplication().getApplicationContext();
                                com.bumptech.glide.RequestBuilder<android.graphics.Bitmap> builder = com.bumptech.glide.Glide.with(ctx).asBitmap()
                                        .load(ApiFactory.INSTANCE.toImageUrl(imgSign));
                                builder.into(new WorksFailedTarget(ctx));
                            }
                        }
                    }
                }
                return;
            }
        }
    }
}
