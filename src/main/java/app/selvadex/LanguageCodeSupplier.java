/*
 * Supplies the language code from DeviceInfo's shared locale for the languageCode lazy, returning
 * an empty string when getLanguage gives null.
 */
package app.selvadex;

import java.util.Locale;

import kotlin.Lazy;

import kotlin.jvm.internal.Lambda;

public final class LanguageCodeSupplier
extends Lambda
implements kotlin.jvm.functions.Function0 {
    public static final LanguageCodeSupplier INSTANCE;

    @Override
    public Object invoke() {
        DeviceInfo deviceInfo = DeviceInfo.INSTANCE;
        // The first read runs LocaleSupplier, which needs DeviceInfo.app to be set.
        Object locale = ((Lazy)DeviceInfo.locale$delegate).getValue();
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
