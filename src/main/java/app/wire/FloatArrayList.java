/*
 * Keeps a growable list of primitive floats in a backing array plus a separate count, boxing to
 * Float only at the List interface. Each mutator calls ensureMutable before changing anything;
 * addAll, remove, removeRange and add(index) bump modCount, while add(Object), addFloat and set do
 * not.
 */
package app.wire;

import java.util.Arrays;
import java.util.Collection;
import java.util.Objects;
import java.util.RandomAccess;

public final class FloatArrayList extends ListBase implements RandomAccess, MutableList {
    /**
     * Backing storage; slots from size upward are spare capacity and are not treated as elements.
     */
    public float[] array;
    /**
     * Count of live elements; the constructor does not check it against the array length.
     */
    public int size;

    static {
        new FloatArrayList(new float[0], 0).mutable = false;
    }

    public FloatArrayList() {
        this(new float[10], 0);
    }

    public FloatArrayList(float[] fArr, int i) {
        this.array = fArr;
        this.size = i;
    }

    public final String makeOutOfBoundsMessage(int index) {
        int i = this.size;
        StringBuilder sb = new StringBuilder(35);
        sb.append("Index:");
        sb.append(index);
        sb.append(", Size:");
        sb.append(i);
        return sb.toString();
    }

    /**
     * Valid indices are 0 to size - 1, so an empty list rejects every index.
     */
    public final void ensureIndexInRange(int i) {
        if (i < 0 || i >= this.size) {
            throw new IndexOutOfBoundsException(makeOutOfBoundsMessage(i));
        }
    }

    /**
     * Other collections go through the base class; a FloatArrayList is copied in one block,
     * growing the array to exactly the new size. An empty source returns false and leaves modCount
     * alone.
     */
    @Override
    public final boolean addAll(Collection arg1) {
        ensureMutable();
        Objects.requireNonNull(arg1);
        if (!(arg1 instanceof FloatArrayList)) {
            return super.addAll(arg1);
        }
        FloatArrayList floatArrayList = (FloatArrayList) arg1;
        int i = floatArrayList.size;
        if (i == 0) {
            return false;
        }
        // Headroom before int overflow: with size 10, at most Integer.MAX_VALUE - 10 more elements
        // fit, and a larger count throws OutOfMemoryError.
        int i2 = Integer.MAX_VALUE - this.size;
        if (i2 >= i) {
            int i3 = this.size + i;
            float[] fArr = this.array;
            if (i3 > fArr.length) {
                this.array = Arrays.copyOf(fArr, i3);
            }
            System.arraycopy(floatArrayList.array, 0, this.array, this.size, floatArrayList.size);
            this.size = i3;
            this.modCount++;
            return true;
        }
        throw new OutOfMemoryError();
    }

    @Override
    public final boolean contains(Object obj) {
        return indexOf(obj) != -1;
    }

    /**
     * Compares bit patterns, so NaN equals NaN and 0.0f differs from -0.0f, unlike the == used by
     * indexOf.
     */
    @Override // java.util.AbstractList, java.util.Collection, java.util.List
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FloatArrayList)) {
            return super.equals(o);
        }
        FloatArrayList floatArrayList = (FloatArrayList) o;
        if (this.size != floatArrayList.size) {
            return false;
        }
        float[] fArr = floatArrayList.array;
        for (int i = 0; i < this.size; i++) {
            if (Float.floatToIntBits(this.array[i]) != Float.floatToIntBits(fArr[i])) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final Object get(int index) {
        ensureIndexInRange(index);
        return Float.valueOf(this.array[index]);
    }

    /**
     * List hash recurrence 31 * h + bits, consistent with the bit comparison in equals; [1.0f]
     * gives 31 + 1065353216 = 1065353247.
     */
    @Override // java.util.AbstractList, java.util.Collection, java.util.List
    public final int hashCode() {
        int i = 1;
        for (int i2 = 0; i2 < this.size; i2++) {
            i = (i * 31) + Float.floatToIntBits(this.array[i2]);
        }
        return i;
    }

    /**
     * Uses ==, so NaN is never found and -0.0f matches 0.0f; non-Float arguments, null included,
     * give -1, which contains relies on.
     */
    @Override
    public final int indexOf(Object obj) {
        if (!(obj instanceof Float)) {
            return -1;
        }
        float floatValue = ((Float) obj).floatValue();
        int size = this.size;
        for (int i = 0; i < size; i++) {
            if (this.array[i] == floatValue) {
                return i;
            }
        }
        return -1;
    }

    /**
     * The cast runs before ensureMutable, so null or a non-Float throws from the cast before
     * mutability is checked. Growth happens only when size equals the array length.
     */
    @Override
    public final boolean add(Object obj) {
        float floatValue = ((Float) obj).floatValue();
        ensureMutable();
        int i = this.size;
        float[] fArr = this.array;
        if (i == fArr.length) {
            float[] fArr2 = new float[androidx.recyclerview.widget.d_2.b(i, 3, 2, 1)];
            System.arraycopy(fArr, 0, fArr2, 0, i);
            this.array = fArr2;
        }
        float[] fArr3 = this.array;
        int i2 = this.size;
        this.size = i2 + 1;
        fArr3[i2] = floatValue;
        return true;
    }

    /**
     * The copy has exactly the requested capacity; asking for less than size would drop elements
     * and is rejected.
     */
    @Override
    public final CopyableList copyWithCapacity(int capacity) {
        if (capacity < this.size) {
            throw new IllegalArgumentException();
        }
        return new FloatArrayList(Arrays.copyOf(this.array, capacity), this.size);
    }

    /**
     * The tail shifts left only if the removed element is not last: with size 5, remove(1) moves 3
     * elements from index 2 to index 1.
     */
    @Override
    public final Object remove(int i) {
        ensureMutable();
        ensureIndexInRange(i);
        float[] fArr = this.array;
        float f = fArr[i];
        int i2 = this.size;
        if (i < i2 - 1) {
            System.arraycopy(fArr, i + 1, fArr, i, (i2 - i) - 1);
        }
        this.size--;
        this.modCount++;
        return Float.valueOf(f);
    }

    /**
     * Only the order of the bounds is checked; both must lie within 0..size. Removing [1, 3) from
     * size 5 copies 2 elements from index 3 to index 1, leaving size 3.
     */
    @Override
    public final void removeRange(int i, int i2) {
        ensureMutable();
        if (i2 < i) {
            throw new IndexOutOfBoundsException("toIndex < fromIndex");
        }
        float[] fArr = this.array;
        System.arraycopy(fArr, i2, fArr, i, this.size - i2);
        this.size -= i2 - i;
        this.modCount++;
    }

    @Override
    public final Object set(int index, Object obj) {
        float floatValue = ((Float) obj).floatValue();
        ensureMutable();
        ensureIndexInRange(index);
        float[] fArr = this.array;
        float f = fArr[index];
        fArr[index] = floatValue;
        return Float.valueOf(f);
    }

    /**
     * index may equal size, which appends. With spare room the tail moves right in place; when
     * full, prefix and tail are copied into the new array around a one-slot gap in a single pass.
     */
    @Override
    public final void add(int index, Object obj) {
        float floatValue = ((Float) obj).floatValue();
        ensureMutable();
        if (index >= 0) {
            int i = this.size;
            if (index <= i) {
                float[] fArr = this.array;
                if (i < fArr.length) {
                    System.arraycopy(fArr, index, fArr, index + 1, this.size - index);
                } else {
                    float[] fArr2 = new float[androidx.recyclerview.widget.d_2.b(i, 3, 2, 1)];
                    System.arraycopy(fArr, 0, fArr2, 0, index);
                    System.arraycopy(this.array, index, fArr2, index + 1, this.size - index);
                    this.array = fArr2;
                }
                this.array[index] = floatValue;
                this.size++;
                this.modCount++;
                return;
            }
        }
        throw new IndexOutOfBoundsException(makeOutOfBoundsMessage(index));
    }

    /**
     * Primitive form of add(Object): no cast or boxing, the same growth rule, and no modCount
     * change.
     */
    public final void addFloat(float f) {
        ensureMutable();
        int i = this.size;
        float[] fArr = this.array;
        if (i == fArr.length) {
            float[] fArr2 = new float[androidx.recyclerview.widget.d_2.b(i, 3, 2, 1)];
            System.arraycopy(fArr, 0, fArr2, 0, i);
            this.array = fArr2;
        }
        float[] fArr3 = this.array;
        int i2 = this.size;
        this.size = i2 + 1;
        fArr3[i2] = f;
    }

    @Override
    public final int size() {
        return this.size;
    }
}
