/*
 * Decides what happens for the template currently shown in the gallery pager. Templates unlocked
 * by "vip" go to takePhotoLauncher when Accounts has no valid session; every other case opens the
 * gallery.
 */
package app.jalrarix;

import app.model.Template;
import app.util.Accounts;
import com.lorlabex.yingpai.ui.fragment.TemplateGalleryFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class VipCheckAction extends Lambda implements Function0 {
    public final TemplateGalleryFragment fragment;

    public VipCheckAction(TemplateGalleryFragment templateGalleryFragment) {
        super(0);
        this.fragment = templateGalleryFragment;
    }

    @Override
    public Object invoke() {
        TemplateGalleryFragment templateGalleryFragment = this.fragment;
        Template template = templateGalleryFragment.getPagerAdapter().getCurrentTemplate();
        // With no current template, nothing is launched.
        if (template != null) {
            // areEqual is null-safe, so a null unlock type takes the gallery branch.
            if (Intrinsics.areEqual(template.getUnlockType(), "vip") && !Accounts.INSTANCE.hasValidSession()) {
                templateGalleryFragment.takePhotoLauncher.launch(null, null);
            } else {
                templateGalleryFragment.launchGallery();
            }
        }
        return Unit.INSTANCE;
    }
}
