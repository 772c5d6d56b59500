package app.jalrarix;

public final class SettingsLaunchAction extends yc.i_2 implements xc.a_2 {
    public final BaseFragment host;

    public SettingsLaunchAction(BaseFragment host) {
        super(0);
        this.host = host;
    }

    @Override
    public Object a() {
        // Opens the app's details page in system settings.
        this.host.openAppSettings();
        return nc.i_2.a;
    }
}
