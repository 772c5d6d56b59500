package app.jalrarix;

import com.lorlabex.yingpai.ui.fragment.PersonalFragment;

/**
 * Success callback for the nickname change; it only closes the loading dialog.
 */
public final class PersonalDismissCallback extends yc.i_2 implements xc.l_2 {
    public final PersonalFragment fragment;

    public PersonalDismissCallback(PersonalFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object b(Object p1) {
        c3.b_2.g((String) p1, "it");
        this.fragment.dismissLoading();
        return nc.i_2.a;
    }
}
