/*
 * Supplies the display width in pixels from the application's DisplayMetrics for DeviceInfo's
 * lazy, which keeps the first value read.
 */
package app.selvadex;

import kotlin.jvm.internal.Lambda;

public final class ScreenWidthSupplier
extends Lambda
implements kotlin.jvm.functions.Function0 {
    public static final ScreenWidthSupplier INSTANCE;

    @Override
    public Object invoke() {
        return DeviceInfo.INSTANCE.getApplication().getResources().getDisplayMetrics().widthPixels;
    }

    static {
        INSTANCE = new ScreenWidthSupplier();
    }

    public ScreenWidthSupplier() {
        super(0);
    }
}
