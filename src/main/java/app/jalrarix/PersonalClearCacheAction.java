package app.jalrarix;

import com.lorlabex.yingpai.ui.fragment.PersonalFragment;

import app.util.Accounts;

public final class PersonalClearCacheAction extends yc.i_2 implements xc.a_2 {
    public final PersonalFragment fragment;

    public PersonalClearCacheAction(PersonalFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object a() {
        // Logs the account out, then leaves the screen through nav_back.
        Accounts.INSTANCE.logout();
        this.fragment.navigateBack();
        return nc.i_2.a;
    }
}
