/*
 * A read-only, random-access List whose shared behavior is built on the size() and get(i) that
 * subclasses supply. Every mutator throws UnsupportedOperationException. contains, indexOf,
 * equals, hashCode and iteration all walk the list by index. Iteration goes through ListItr, and
 * subList gives this list, the shared empty list or a SubList view onto this one. Index errors use
 * CommonUtils' checks and messages.
 */
package app.util.collect;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

import javax.annotation.CheckForNull;

public abstract class ImmutableList2 extends BaseImmutableCollection implements List, RandomAccess {
    /**
     * Returned by listIterator for every empty list. Sharing it works because an iterator over no
     * elements has no position to move.
     */
    public static final KeyframeParser EMPTY_ITERATOR = new ListItr(ArrayBackedList.EMPTY, 0);

    public static ImmutableList2 asImmutableList(Object[] objects, int length) {
        // A length of 0 gives the shared EMPTY list whatever array is passed.
        return length == 0 ? ArrayBackedList.EMPTY : new ArrayBackedList(objects, length);
    }

    @Override
    public int copyIntoArray(Object[] dst, int offset) {
        // Writes size() elements from offset and returns the next free slot. For example, offset 3
        // with size 2 fills dst[3] and dst[4] and returns 5.
        int size = size();
        for (int i = 0; i < size; i++) {
            dst[offset + i] = get(i);
        }
        return offset + size;
    }

    @Override
    @Deprecated
    public final void add(int i, Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final boolean addAll(int i, Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean contains(@CheckForNull Object obj) {
        // Since indexOf rejects null, contains(null) is always false.
        return indexOf(obj) >= 0;
    }

    @Override
    public final boolean equals(@CheckForNull Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof List) {
            List list = (List) obj;
            int size = size();
            if (size == list.size()) {
                // A random-access list is compared by index. Any other list is walked with two
                // iterators in step, since its get(i) may be slow.
                if (list instanceof RandomAccess) {
                    for (int i = 0; i < size; i++) {
                        if (!Equality.equal(get(i), list.get(i))) {
                            return false;
                        }
                    }
                    return true;
                }
                Iterator it = iterator();
                Iterator it2 = list.iterator();
                // Sizes are already equal, so the loop ends when this side runs out (true only if
                // the other side ran out too) or when a pair differs (false).
                do {
                    if (!it.hasNext()) {
                        return !it2.hasNext();
                    }
                } while (it2.hasNext() && Equality.equal(it.next(), it2.next()));
                return false;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int size = size();
        int i = 1;
        for (int i2 = 0; i2 < size; i2++) {
            // Follows the List hash formula 31*h + element hash, starting from 1. For example, [1,
            // 2] gives 1+31 = 32, then 2+32*31 = 994.
            i = get(i2).hashCode() + (i * 31);
        }
        return i;
    }

    @Override
    public final int indexOf(@CheckForNull Object key) {
        // Null is never searched for, so a null key gives -1 at once.
        if (key == null) {
            return -1;
        }
        int size = size();
        for (int i = 0; i < size; i++) {
            if (key.equals(get(i))) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public final Iterator iterator() {
        return listIterator(0);
    }

    @Override
    public final int lastIndexOf(@CheckForNull Object key) {
        if (key == null) {
            return -1;
        }
        // Scans from the end, so the highest matching index is found first.
        for (int size = size() - 1; size >= 0; size--) {
            if (key.equals(get(size))) {
                return size;
            }
        }
        return -1;
    }

    @Override
    public final ListIterator listIterator() {
        return listIterator(0);
    }

    @Override
    public final KeyframeParser listIterator(int index) {
        int size = size();
        // index may equal size, which places the cursor after the last element.
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException(CommonUtils.badPositionIndex(index, size, "index"));
        }
        return isEmpty() ? EMPTY_ITERATOR : new ListItr(this, index);
    }

    @Override
    @Deprecated
    public final Object remove(int i) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final Object set(int i, Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public ImmutableList2 subList(int i, int i2) {
        CommonUtils.checkPositionIndexes(i, i2, size());
        int i3 = i2 - i;
        // For example, on a size-5 list, subList(0,5) returns this, subList(2,2) the shared empty
        // list, and subList(1,4) a SubList with offset 1 and length 3.
        if (i3 == size()) {
            return this;
        }
        return i3 == 0 ? ArrayBackedList.EMPTY : new SubList(this, i, i3);
    }
}
