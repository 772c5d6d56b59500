package app.selvadex;

import yc.i_2;

public final class ScreenHeightSupplier
extends i_2
implements xc.a_2 {
    public static final ScreenHeightSupplier INSTANCE;

    /**
     * Returns the application's display height in pixels, boxed as an Integer.
     */
    @Override
    public Object a() {
        return DeviceInfo.INSTANCE.getApplication().getResources().getDisplayMetrics().heightPixels;
    }

    static {
        INSTANCE = new ScreenHeightSupplier();
    }

    public ScreenHeightSupplier() {
        super(0);
    }
}
