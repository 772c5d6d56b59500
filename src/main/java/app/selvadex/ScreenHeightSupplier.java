/*
 * Supplies the display height in pixels from the application's DisplayMetrics for DeviceInfo's
 * lazy, which keeps the first value read.
 */
package app.selvadex;

import kotlin.jvm.internal.Lambda;

public final class ScreenHeightSupplier
extends Lambda
implements kotlin.jvm.functions.Function0 {
    public static final ScreenHeightSupplier INSTANCE;

    @Override
    public Object invoke() {
        return DeviceInfo.INSTANCE.getApplication().getResources().getDisplayMetrics().heightPixels;
    }

    static {
        INSTANCE = new ScreenHeightSupplier();
    }

    public ScreenHeightSupplier() {
        super(0);
    }
}
