/*
 * Serves LocaleListInterface from a fixed array, and takes equality, hash and text from the
 * array's contents in order, so two lists holding equal locales in the same order are equal.
 */
package core.compat;

import java.util.Arrays;
import java.util.Locale;

/**
 * The locale list of releases before API 24, which have no android.os.LocaleList: the given
 * locales in order.
 */
public final class LegacyLocaleList implements LocaleListInterface {
    public final Locale[] locales;

    public LegacyLocaleList(Locale... locales) {
        // The array is cloned so that later writes to the caller's array do not change this list.
        this.locales = locales.clone();
    }

    @Override
    public Locale get(int index) {
        // An index outside 0 to size() - 1 throws ArrayIndexOutOfBoundsException.
        return locales[index];
    }

    @Override
    public int size() {
        return locales.length;
    }

    @Override
    public Object unwrap() {
        return null;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof LegacyLocaleList && Arrays.equals(locales, ((LegacyLocaleList) other).locales);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(locales);
    }

    @Override
    public String toString() {
        return Arrays.toString(locales);
    }
}
