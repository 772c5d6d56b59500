package app.selvadex;

import java.util.Locale;

import nc.g_2;

import yc.i_2;

public final class LanguageCodeSupplier
extends i_2
implements xc.a_2 {
    public static final LanguageCodeSupplier INSTANCE;

    /**
     * Reads the language from the shared locale, e.g. "zh" for Locale.CHINA. A null language
     * becomes an empty string.
     */
    @Override
    public Object a() {
        DeviceInfo deviceInfo = DeviceInfo.INSTANCE;
        Object locale = ((g_2)DeviceInfo.locale$delegate).getValue();
        String s = ((Locale)locale).getLanguage();
        return (s != null) ? s : "";
    }

    static {
        INSTANCE = new LanguageCodeSupplier();
    }

    public LanguageCodeSupplier() {
        super(0);
    }
}
