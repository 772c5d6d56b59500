/*
 * Failure callback for the guide template load. Instead of showing the guide, it counts one more
 * VIP prompt in Prefs, then either launches the take-photo flow or goes straight to the main
 * activity.
 */
package app.jalrarix;

import app.util.AccountHolder;
import app.util.Prefs;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RandomTemplateErrorHandler extends Lambda implements Function1 {
    public final LauncherFragment launcher;

    public RandomTemplateErrorHandler(LauncherFragment launcherFragment) {
        super(1);
        this.launcher = launcherFragment;
    }

    @Override
    public Object invoke(Object o) {
        String str = (String) o;
        Intrinsics.checkNotNullParameter(androidx.activity.result.d_2.c("getRandomTemplate error. msg = ")
                .append(str == null ? "获取视频失败" : str).toString(), "tag");
        Prefs prefs = Prefs.INSTANCE;
        int count = prefs.getStore().getInt("counts.showVip", 0) + 1;
        prefs.getStore().putInt("counts.showVip", count);
        // Example: with a VIP limit of 2, a stored count of 1 becomes 2, so take-photo launches; a
        // stored 2 becomes 3, so the main activity opens.
        if (count <= AccountHolder.INSTANCE.getConfig().getVipLimit()) {
            this.launcher.takePhotoLauncher.launch(Boolean.TRUE, null);
        } else {
            this.launcher.openMainAndFinish();
        }
        return Unit.INSTANCE;
    }
}
