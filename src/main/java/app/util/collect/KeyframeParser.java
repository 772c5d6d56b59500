package app.util.collect;

import java.util.ListIterator;

/**
 * A list iterator that cannot change its list: add, set and remove throw
 * UnsupportedOperationException.
 */
public abstract class KeyframeParser implements ListIterator {
    @Override
    @Deprecated
    public final void add(Object e) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final void set(Object e) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
