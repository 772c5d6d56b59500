package app.util;

import android.content.SharedPreferences;

import com.tencent.mmkv.MMKV;

/**
 * The app's key-value store: MMKV's default instance, with objects kept as JSON strings (shared
 * Gson). MMKV.initialize must have run (App.onCreate) before first use.
 */
public final class Prefs {
    public static final Prefs INSTANCE = new Prefs();

    private Prefs() {
    }

    public final MMKV getPrefs() {
        return MMKV.defaultMMKV();
    }

    public final MMKV getStore() {
        return getPrefs();
    }

    public final long getLong(String key, long defValue) {
        return getPrefs().getLong(key, defValue);
    }

    public final SharedPreferences.Editor putLong(String key, long value) {
        return getPrefs().putLong(key, value);
    }

    /** The stored JSON of key read as cls; null when the key is absent. */
    public final <T> T get(String key, Class<T> cls) {
        String json = getPrefs().getString(key, null);
        if (json == null) {
            return null;
        }
        return GsonProvider.gson.fromJson(json, cls);
    }

    /** Stores value as JSON under key. */
    public final SharedPreferences.Editor put(String key, Object value) {
        return getPrefs().putString(key, GsonProvider.gson.toJson(value));
    }
}
