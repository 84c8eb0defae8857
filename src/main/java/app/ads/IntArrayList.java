/*
 * Stores ints in a primitive array and serves the boxed List methods by converting to and from
 * Integer. Every write calls checkMutable first, so the shared EMPTY list, made immutable in the
 * static block, refuses changes; mutableCopyWithCapacity gives a writable copy. Adds and removes
 * update modCount.
 */
package app.ads;

import java.util.Arrays;
import java.util.RandomAccess;

/** Array-backed {@link IntList}. */
public final class IntArrayList extends AbstractProtobufList implements IntList, RandomAccess {
    private static final IntArrayList EMPTY = new IntArrayList(new int[0], 0);

    static {
        EMPTY.makeImmutable();
    }

    private int[] array;
    private int size;

    private IntArrayList(int[] array, int size) {
        this.array = array;
        this.size = size;
    }

    public static IntArrayList emptyList() {
        return EMPTY;
    }

    @Override
    public IntList mutableCopyWithCapacity(int capacity) {
        // The copy keeps the first size values and pads the rest with zeros; a capacity below size
        // would drop values, so it is refused.
        if (capacity < size) {
            throw new IllegalArgumentException();
        }
        return new IntArrayList(Arrays.copyOf(array, capacity), size);
    }

    @Override
    public Integer get(int index) {
        return getInt(index);
    }

    @Override
    public int getInt(int index) {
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
        int previous = array[index];
        // The cast and unboxing throw for a null or non-Integer element.
        array[index] = (Integer) element;
        return previous;
    }

    @Override
    public void add(int index, Object element) {
        addInt(index, (Integer) element);
    }

    @Override
    public void addInt(int value) {
        addInt(size, value);
    }

    private void addInt(int index, int value) {
        checkMutable();
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException("Index:" + index + ", Size:" + size);
        }
        // The array grows to size * 3 / 2 + 1: 0 becomes 1, 4 becomes 7, 10 becomes 16.
        if (size == array.length) {
            array = Arrays.copyOf(array, size * 3 / 2 + 1);
        }
        // Shifts the tail right to open index; when index equals size nothing moves and the value
        // is appended.
        System.arraycopy(array, index, array, index + 1, size - index);
        array[index] = value;
        size++;
        modCount++;
    }

    @Override
    public Object remove(int index) {
        checkMutable();
        checkIndex(index);
        int value = array[index];
        // The tail shifts left over the removed slot; the old last slot keeps its value but lies
        // past size.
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
