package app.selvadex;

import yc.i_2;

public final class ScreenWidthSupplier
extends i_2
implements xc.a_2 {
    public static final ScreenWidthSupplier INSTANCE;

    /**
     * Returns the application's display width in pixels; getScreenWidth unboxes it.
     */
    @Override
    public Object a() {
        return DeviceInfo.INSTANCE.getApplication().getResources().getDisplayMetrics().widthPixels;
    }

    static {
        INSTANCE = new ScreenWidthSupplier();
    }

    public ScreenWidthSupplier() {
        super(0);
    }
}
