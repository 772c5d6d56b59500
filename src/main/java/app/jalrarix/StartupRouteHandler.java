/*
 * Chooses the first screen once AccountHolder has loaded startup info, comparing counters against
 * the configured limits. Within the guide limit, it loads a VIP template and continues in
 * GuideDataHandler or RandomTemplateErrorHandler. Otherwise, within the VIP limit, it launches
 * take-photo, and failing both it opens the main activity and finishes.
 */
package app.jalrarix;

import app.common.StyleableAttrs;
import app.remote.StartupInfo;
import app.raldera.FaceDetectViewModel;
import app.util.AccountHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import java.util.Objects;

public final class StartupRouteHandler extends Lambda implements Function1 {
    public final LauncherFragment launcher;

    public StartupRouteHandler(LauncherFragment launcherFragment) {
        super(1);
        this.launcher = launcherFragment;
    }

    @Override
    public Object invoke(Object o) {
        Intrinsics.checkNotNullParameter((StartupInfo) o, "it");
        LauncherFragment launcherFragment = this.launcher;
        Objects.requireNonNull(launcherFragment);
        int guideCount = StyleableAttrs.increment("showGuide", 1);
        AccountHolder accountHolder = AccountHolder.INSTANCE;
        if (guideCount <= accountHolder.getConfig().getGuideLimit()) {
            ((FaceDetectViewModel) launcherFragment.viewModel.getValue()).loadVipTemplate(new GuideDataHandler(launcherFragment), new RandomTemplateErrorHandler(launcherFragment));
        } else if (StyleableAttrs.incrementShowVip() <= accountHolder.getConfig().getVipLimit()) {
            launcherFragment.takePhotoLauncher.launch(Boolean.TRUE, null);
        } else {
            launcherFragment.openMainAndFinish();
        }
        return Unit.INSTANCE;
    }
}
