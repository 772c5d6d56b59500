package app.action;

/**
 * Callback whose only effect is opening the app settings screen for owner.
 */
public final class RecreateCallback extends yc.i_2 implements xc.a_2 {
    public final BaseActivity owner;

    public RecreateCallback(BaseActivity ownerActivity) {
        super(0);
        owner = ownerActivity;
    }

    @Override
    public Object a() {
        owner.openAppSettings();
        return nc.i_2.a;
    }
}
