package app.jalrarix;

import com.lorlabex.yingpai.ui.fragment.PersonalFragment;

import java.util.Objects;

public final class PersonalLoadAction extends yc.i_2 implements xc.a_2 {
    public final PersonalFragment fragment;

    public PersonalLoadAction(PersonalFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    /**
     * Starts DeleteAccountTask for this fragment; the class name says load, but the work it starts
     * is account deletion.
     */
    @Override
    public Object a() {
        PersonalFragment fragment = this.fragment;
        int defaultValue = PersonalFragment.DEFAULT_INT;
        Objects.requireNonNull(fragment);
        androidx.lifecycle.m scope = a7.i_2.e(fragment);
        gd.y_2 dispatcher = gd.j0_2.a;
        b9.u_2.u(scope, ld.k_2.a, 0, new DeleteAccountTask(fragment, null), 2, null);
        return nc.i_2.a;
    }
}
