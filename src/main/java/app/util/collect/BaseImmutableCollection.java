package app.util.collect;

import java.util.AbstractCollection;
import java.util.Collection;

import javax.annotation.CheckForNull;

/**
 * Base of the read-only collections: every mutator throws UnsupportedOperationException. A
 * collection backed by an array can expose it (internalArray) with the used range from
 * baseOffset() up to sourceSize().
 */
public abstract class BaseImmutableCollection extends AbstractCollection {
    /** Copies the elements into dst from offset on; returns the index after the last one. */
    public int copyIntoArray(Object[] dst, int offset) {
        for (Object element : this) {
            dst[offset++] = element;
        }
        return offset;
    }

    /** The backing array, or null when there is none. */
    @CheckForNull
    public Object[] internalArray() {
        return null;
    }

    public int baseOffset() {
        throw new UnsupportedOperationException();
    }

    public int sourceSize() {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final boolean add(Object e) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final boolean remove(@CheckForNull Object o) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final boolean addAll(Collection c) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final boolean removeAll(Collection c) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final boolean retainAll(Collection c) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final void clear() {
        throw new UnsupportedOperationException();
    }
}
