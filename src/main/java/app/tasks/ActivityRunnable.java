package app.tasks;

import com.lorlabex.yingpai.ui.activity.CameraActivity;

/**
 * A delayed step on the camera screen, picked by kind: 7 ends the capture flash (clears the white
 * foreground that CameraSetupRunnable kind 1 put on the container).
 */
public final class ActivityRunnable implements Runnable {
    public final CameraActivity activity;
    public final int kind;

    public ActivityRunnable(CameraActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 7) {
            activity.getBinding().container.setForeground(null);
        }
    }
}
