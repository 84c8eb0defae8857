/*
 * Keeps longs in a growable array with a separate size; the slots past size are spare capacity.
 * Mutators call checkMutable first, and add and remove bump modCount.
 */
package app.ads;

import java.util.Arrays;
import java.util.RandomAccess;

/** Array-backed list of longs for repeated 64-bit fields, read and written without boxing. */
public final class LongArrayList extends AbstractProtobufList implements RandomAccess {
    private static final LongArrayList EMPTY = new LongArrayList(new long[0], 0);

    static {
        // Made immutable once, so every caller shares EMPTY and any change to it fails in
        // checkMutable.
        EMPTY.makeImmutable();
    }

    private long[] array;
    private int size;

    private LongArrayList(long[] array, int size) {
        this.array = array;
        this.size = size;
    }

    public static LongArrayList emptyList() {
        return EMPTY;
    }

    @Override
    public LongArrayList mutableCopyWithCapacity(int capacity) {
        // The copy must hold all current elements; extra capacity is zero-filled by Arrays.copyOf.
        if (capacity < size) {
            throw new IllegalArgumentException();
        }
        return new LongArrayList(Arrays.copyOf(array, capacity), size);
    }

    @Override
    public Long get(int index) {
        return getLong(index);
    }

    public long getLong(int index) {
        checkIndex(index);
        return array[index];
    }

    @Override
    public int size() {
        return size;
    }

    @Override
    public Object set(int index, Object element) {
        checkMutable();
        checkIndex(index);
        long previous = array[index];
        // Unboxes the element, so a null element fails here; set leaves modCount unchanged since
        // the size stays the same.
        array[index] = (Long) element;
        return previous;
    }

    @Override
    public void add(int index, Object element) {
        checkMutable();
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException("Index:" + index + ", Size:" + size);
        }
        if (size == array.length) {
            // Grows by half plus one when full: 10 slots become 16, and an empty array becomes 1.
            array = Arrays.copyOf(array, size * 3 / 2 + 1);
        }
        System.arraycopy(array, index, array, index + 1, size - index);
        array[index] = (Long) element;
        size++;
        modCount++;
    }

    @Override
    public Object remove(int index) {
        checkMutable();
        checkIndex(index);
        long value = array[index];
        // Shifts later elements left over the removed one; the old last slot keeps its value but
        // lies past size.
        System.arraycopy(array, index + 1, array, index, size - index - 1);
        size--;
        modCount++;
        return value;
    }

    private void checkIndex(int index) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("Index:" + index + ", Size:" + size);
        }
    }
}
