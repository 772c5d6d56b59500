/*
 * Resolves the application's current Locale for DeviceInfo's locale lazy. From API 24 it takes the
 * first entry of the configuration's LocaleList. Older releases read Configuration.locale.
 * Locale.CHINA is returned whenever the lookup yields null.
 */
package app.selvadex;

import android.os.Build;

import java.util.Locale;

import kotlin.jvm.internal.Lambda;

public final class LocaleSupplier
extends Lambda
implements kotlin.jvm.functions.Function0 {
    public static final LocaleSupplier INSTANCE;

    @Override
    public Object invoke() {
        Locale locale;
        if (Build.VERSION.SDK_INT >= 24) {
            locale = DeviceInfo.INSTANCE.getApplication().getResources().getConfiguration().getLocales().get(0);
        }
        else {
            locale = DeviceInfo.INSTANCE.getApplication().getResources().getConfiguration().locale;
        }
        final Locale locale2 = locale;
        return (locale2 != null) ? locale2 : Locale.CHINA;
    }

    static {
        INSTANCE = new LocaleSupplier();
    }

    public LocaleSupplier() {
        super(0);
    }
}
