package app.common;

import app.util.Prefs;

/**
 * Persisted launch counters kept in the Prefs store.
 */
public final class StyleableAttrs {
    private StyleableAttrs() {
    }

    /**
     * Adds {@code by} to the stored counter under {@code key} (0 when absent), stores and returns it.
     */
    public static int increment(String key, int by) {
        int count = Prefs.INSTANCE.getStore().getInt(key, 0) + by;
        Prefs.INSTANCE.getStore().putInt(key, count);
        return count;
    }

    /**
     * The VIP take-photo counter, the same "counts.showVip" the guide and launcher fall-backs count.
     */
    public static int incrementShowVip() {
        return increment("counts.showVip", 1);
    }
}
