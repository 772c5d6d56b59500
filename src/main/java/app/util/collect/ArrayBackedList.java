/*
 * Exposes an array's first length slots as a read-only list: get bounds-checks against length
 * before reading, and copyIntoArray, internalArray, baseOffset and sourceSize let other read-only
 * collections copy or reuse that range directly.
 */
package app.util.collect;

/**
 * A read-only list over the first size slots of an array (the array is not copied).
 */
public final class ArrayBackedList extends ImmutableList2 {
    public static final ImmutableList2 EMPTY = new ArrayBackedList(new Object[0], 0);

    public final transient Object[] array;
    public final transient int length;

    public ArrayBackedList(Object[] array, int size) {
        this.array = array;
        this.length = size;
    }

    @Override
    public int size() {
        return this.length;
    }

    @Override
    public Object get(int index) {
        CommonUtils.checkElementIndex(index, this.length, "index");
        return this.array[index];
    }

    @Override
    public int copyIntoArray(Object[] dst, int offset) {
        // Only the used range is copied; with length 3 and offset 5, slots 0 to 2 land in
        // dst[5..7] and 8 is returned.
        System.arraycopy(this.array, 0, dst, offset, this.length);
        return offset + this.length;
    }

    @Override
    public Object[] internalArray() {
        return this.array;
    }

    @Override
    public int baseOffset() {
        return 0;
    }

    @Override
    public int sourceSize() {
        return this.length;
    }
}
