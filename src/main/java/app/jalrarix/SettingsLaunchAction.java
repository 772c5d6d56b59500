/*
 * Kotlin no-argument function that opens the system app-details settings for the given fragment's
 * app, then returns Unit.
 */
package app.jalrarix;

public final class SettingsLaunchAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final BaseFragment host;

    public SettingsLaunchAction(BaseFragment host) {
        super(0);
        this.host = host;
    }

    @Override
    public Object invoke() {
        this.host.openAppSettings();
        return kotlin.Unit.INSTANCE;
    }
}
