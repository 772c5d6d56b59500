/*
 * One-argument callback used as the success step of the nickname change: it takes the returned
 * string, checks that it is not null, and hides the personal page's loading dialog.
 */
package app.jalrarix;

import com.lorlabex.yingpai.ui.fragment.PersonalFragment;

public final class PersonalDismissCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final PersonalFragment fragment;

    public PersonalDismissCallback(PersonalFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object p1) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((String) p1, "it");
        this.fragment.dismissLoading();
        return kotlin.Unit.INSTANCE;
    }
}
