package app.util.collect;

/**
 * Creates (once) the helper that belongs to a key; the one shared instance sits in
 * CommonUtils.sharedHelper.
 */
public interface SharedHelper {
    Object create(Object key);
}
