/*
 * Success callback for the guide template load: it takes the loaded Template, attaches it to the
 * launcher fragment's arguments under "extra.data" and navigates to the guide screen.
 */
package app.jalrarix;

import android.os.Bundle;

import app.model.Template;
import com.lorlabex.yingpai.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class GuideDataHandler extends Lambda implements Function1 {
    public final LauncherFragment launcher;

    public GuideDataHandler(LauncherFragment launcherFragment) {
        super(1);
        this.launcher = launcherFragment;
    }

    @Override
    public Object invoke(Object o) {
        Template template = (Template) o;
        Intrinsics.checkNotNullParameter(template, "it");
        LauncherFragment launcherFragment = this.launcher;
        // When arguments exist, the template is written into that same Bundle, so it also stays in
        // the launcher's own arguments; a fresh Bundle is used only when there are none.
        Bundle bundle = launcherFragment.getArguments();
        if (bundle == null) {
            bundle = new Bundle();
        }
        bundle.putParcelable("extra.data", template);
        launcherFragment.navigate(R.id.guideFragment, bundle);
        return Unit.INSTANCE;
    }
}
