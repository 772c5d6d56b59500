/*
 * Action for the personal page that logs the current account out through Accounts, then navigates
 * back from that page, popping the back stack or finishing the activity.
 */
package app.jalrarix;

import com.lorlabex.yingpai.ui.fragment.PersonalFragment;

import app.util.Accounts;

public final class PersonalClearCacheAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final PersonalFragment fragment;

    public PersonalClearCacheAction(PersonalFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        Accounts.INSTANCE.logout();
        this.fragment.navigateBack();
        return kotlin.Unit.INSTANCE;
    }
}
