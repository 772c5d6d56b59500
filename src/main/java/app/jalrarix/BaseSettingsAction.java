package app.jalrarix;

public final class BaseSettingsAction extends yc.i_2 implements xc.a_2 {
    public final BaseFragment host;

    public BaseSettingsAction(BaseFragment host) {
        super(0);
        this.host = host;
    }

    /**
     * Opens the app's details page in system settings, where denied permissions can be granted.
     */
    @Override
    public Object a() {
        this.host.openAppSettings();
        return nc.i_2.a;
    }
}
