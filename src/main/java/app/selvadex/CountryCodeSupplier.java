package app.selvadex;

import java.util.Locale;

import nc.g_2;

import yc.i_2;

public final class CountryCodeSupplier
extends i_2
implements xc.a_2 {
    public static final CountryCodeSupplier INSTANCE;

    /**
     * Reads the country from the shared locale, e.g. "CN" for Locale.CHINA. A null country becomes
     * an empty string.
     */
    @Override
    public Object a() {
        DeviceInfo deviceInfo = DeviceInfo.INSTANCE;
        Object locale = ((g_2)DeviceInfo.locale$delegate).getValue();
        String s = ((Locale)locale).getCountry();
        return (s != null) ? s : "";
    }

    static {
        INSTANCE = new CountryCodeSupplier();
    }

    public CountryCodeSupplier() {
        super(0);
    }
}
