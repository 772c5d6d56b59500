/*
 * Backs LocaleListInterface with a platform LocaleList. get, size, hashCode and toString forward
 * directly, while unwrap exposes the platform list so that equals can compare two wrappers by
 * their underlying lists.
 */
package core.compat;

import android.os.LocaleList;

import java.util.Locale;

/**
 * Wraps {@link LocaleListInterface} functionality for SDKs that have native support.
 */
public final class LocaleListWrapper implements LocaleListInterface {
    public final LocaleList localeList;

    public LocaleListWrapper(LocaleList list) {
        localeList = list;
    }

    @Override
    public Object unwrap() {
        return localeList;
    }

    @Override
    public boolean equals(Object other) {
        // Casts without a type check, so other must be a LocaleListInterface; the comparison is
        // against whatever its unwrap returns.
        return localeList.equals(((LocaleListInterface) other).unwrap());
    }

    @Override
    public Locale get(int index) {
        return localeList.get(index);
    }

    @Override
    public int hashCode() {
        return localeList.hashCode();
    }


    @Override
    public int size() {
        return localeList.size();
    }


    @Override
    public String toString() {
        return localeList.toString();
    }
}
