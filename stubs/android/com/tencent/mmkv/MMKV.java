// Stand-in for Tencent's MMKV (com.tencent:mmkv): the real library needs its native code, which this
// host can't load. It keeps the same kind of data, written at once, in the app's SharedPreferences.
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

public class MMKV {
    private static Context context;
    private static MMKV defaultInstance;

    private final SharedPreferences store;

    private MMKV(SharedPreferences store) {
        this.store = store;
    }

    public static String initialize(Context ctx) {
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        defaultInstance = null;
        return context.getFilesDir() + "/mmkv";
    }

    public static synchronized MMKV defaultMMKV() {
        if (context == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
        if (defaultInstance == null) {
            defaultInstance = new MMKV(context.getSharedPreferences("mmkv.default", Context.MODE_PRIVATE));
        }
        return defaultInstance;
    }

    public String getString(String key, String defValue) { return store.getString(key, defValue); }
    public int getInt(String key, int defValue) { return store.getInt(key, defValue); }
    public long getLong(String key, long defValue) { return store.getLong(key, defValue); }
    public boolean getBoolean(String key, boolean defValue) { return store.getBoolean(key, defValue); }
    public boolean contains(String key) { return store.contains(key); }

    /**
     * Each put here commits at once and returns the editor it has already committed. MMKV's own
     * put methods return the MMKV object itself. Further changes chained on the returned editor
     * are therefore saved only after another commit or apply.
     */
    public SharedPreferences.Editor putString(String key, String value) { return write(store.edit().putString(key, value)); }
    public SharedPreferences.Editor putInt(String key, int value) { return write(store.edit().putInt(key, value)); }
    public SharedPreferences.Editor putLong(String key, long value) { return write(store.edit().putLong(key, value)); }
    public SharedPreferences.Editor putBoolean(String key, boolean value) { return write(store.edit().putBoolean(key, value)); }
    public SharedPreferences.Editor remove(String key) { return write(store.edit().remove(key)); }

    private static SharedPreferences.Editor write(SharedPreferences.Editor editor) {
        editor.commit();
        return editor;
    }
}
