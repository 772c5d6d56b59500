package core.compat;

import android.os.Build;
import android.os.LocaleList;

import java.util.Locale;

/**
 * Helper for accessing features in
 * {@link android.os.LocaleList} in a backwards compatible fashion.
 *
 * @see android.os.LocaleList
 */
public final class LocaleListCompat {

    public static final int DEFAULT_LOCALE_INDEX = 0;

    public LocaleListInterface impl;

    // Builds an empty list once when the class loads; the result is not kept.
    static {
        forLocales();
    }

    /**
     * Creates a LocaleListCompat from the given locales.
     */
    public static LocaleListCompat forLocales(Locale... locales) {
        // API 24 (N) and up wrap the platform LocaleList; older releases use LegacyLocaleList.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return new LocaleListCompat(new LocaleListWrapper(new LocaleList(locales)));
        } else {
            return new LocaleListCompat(new LegacyLocaleList(locales));
        }
    }

    public LocaleListCompat(LocaleListInterface impl) {
        this.impl = impl;
    }

    /**
     * Retrieve the locale at the specified index.
     * @param index the position to retrieve.  Should be less than the
     * size of the list
     * @return the locale at position index
     */
    public Locale getLocale(int index) {
        // Range checking is left to the implementation, so an out-of-range index behaves as the
        // wrapped list does.
        return impl.get(index);
    }

    /**
     * Returns the size of this LocaleList.
     */
    public int size() {
        return impl.size();
    }

    /**
     * Returns whether this LocaleList is equal to another object.
     */
    @Override
    public boolean equals(Object other) {
        // Equal only to another LocaleListCompat; the comparison itself is delegated to the
        // implementation's equals.
        return other instanceof LocaleListCompat
                && impl.equals(((LocaleListCompat) other).impl);
    }

    /**
     * Returns a hash code based on the contents of this LocaleList.
     */
    @Override
    public int hashCode() {
        return impl.hashCode();
    }

    /**
     * Returns the string form of the wrapped list.
     */
    @Override
    public String toString(){
        return impl.toString();
    }

}
