/*
 * Supplies Build.MODEL for DeviceInfo's deviceModel lazy and substitutes an empty string when the
 * field is null, so callers never see null.
 */
package app.selvadex;

import android.os.Build;

import kotlin.jvm.internal.Lambda;

public final class DeviceModelSupplier
extends Lambda
implements kotlin.jvm.functions.Function0 {
    public static final DeviceModelSupplier INSTANCE;

    @Override
    public Object invoke() {
        final String model = Build.MODEL;
        return (model != null) ? model : "";
    }

    static {
        INSTANCE = new DeviceModelSupplier();
    }

    public DeviceModelSupplier() {
        super(0);
    }
}
