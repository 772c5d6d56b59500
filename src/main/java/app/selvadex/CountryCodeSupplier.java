/*
 * Supplies the country code from DeviceInfo's shared locale for the countryCode lazy, returning an
 * empty string when getCountry gives null.
 */
package app.selvadex;

import java.util.Locale;

import kotlin.Lazy;

import kotlin.jvm.internal.Lambda;

public final class CountryCodeSupplier
extends Lambda
implements kotlin.jvm.functions.Function0 {
    public static final CountryCodeSupplier INSTANCE;

    @Override
    public Object invoke() {
        DeviceInfo deviceInfo = DeviceInfo.INSTANCE;
        // Reading this lazy runs LocaleSupplier on first use, so DeviceInfo.app must already be
        // set.
        Object locale = ((Lazy)DeviceInfo.locale$delegate).getValue();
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
