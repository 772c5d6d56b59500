package app.selvadex;

import yc.i_2;

public final class MarketNameSupplier
extends i_2
implements xc.a_2 {
    public static final MarketNameSupplier INSTANCE;

    /**
     * Calls getApplication only so that it fails while app is unset, then returns a fixed name.
     */
    @Override
    public Object a() {
        DeviceInfo.INSTANCE.getApplication();
        return "google play";
    }

    static {
        INSTANCE = new MarketNameSupplier();
    }

    public MarketNameSupplier() {
        super(0);
    }
}
