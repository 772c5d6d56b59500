/*
 * Supplies a fixed market name for DeviceInfo's marketName lazy.
 */
package app.selvadex;

import kotlin.jvm.internal.Lambda;

public final class MarketNameSupplier
extends Lambda
implements kotlin.jvm.functions.Function0 {
    public static final MarketNameSupplier INSTANCE;

    @Override
    public Object invoke() {
        // The result is discarded, but the call throws while DeviceInfo.app is unset.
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
