package app.selvadex;

import android.os.Build;

import yc.i_2;

public final class DeviceModelSupplier
extends i_2
implements xc.a_2 {
    public static final DeviceModelSupplier INSTANCE;

    /**
     * Returns Build.MODEL as it is, or an empty string when it is null.
     */
    @Override
    public Object a() {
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
