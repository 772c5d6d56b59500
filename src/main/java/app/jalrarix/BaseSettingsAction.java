/*
 * Kotlin no-argument function that opens the system app-details settings for the given fragment's
 * app and returns Unit.
 */
package app.jalrarix;

public final class BaseSettingsAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final BaseFragment host;

    public BaseSettingsAction(BaseFragment host) {
        super(0);
        this.host = host;
    }

    @Override
    public Object invoke() {
        this.host.openAppSettings();
        return kotlin.Unit.INSTANCE;
    }
}
