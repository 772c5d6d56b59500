package core.compat;

import java.util.Locale;

/**
 * What LocaleListCompat delegates to: the platform list (LocaleListWrapper, API 24+) or a plain
 * array of locales (LegacyLocaleList, below that).
 */
public interface LocaleListInterface {
    Locale get(int index);

    int size();

    /** The wrapped platform list, or null where there is none. */
    Object unwrap();
}
