/*
 * FIFO queue of ints that grows by doubling and never shrinks. addLast appends at tail,
 * removeFirst takes from head, and clear resets the indices without touching the array.
 */
package app.ads;

import java.util.NoSuchElementException;

// Circular buffer of ints; the capacity stays a power of two so that mask wraps indices.
public final class IntDeque {
    public int head = 0;
    /**
     * Starts at -1 so the first addLast lands at index (-1 + 1) & 15 = 0.
     */
    public int tail = -1;
    public int size = 0;
    public int[] elements = new int[16];
    public int mask = 15;

    public final void addLast(int value) {
        int count = this.size;
        int[] array = this.elements;
        // When full, the contents are unwrapped into an array twice the size. With length 16 and
        // head 5, slots 5..15 move to 0..10 and slots 0..4 move to 11..15, so head becomes 0 and
        // tail becomes 15.
        if (count == array.length) {
            int length = array.length;
            int newLength = length + length;
            // Doubling past 2^30 overflows to a negative length, which is refused with
            // IllegalStateException.
            if (newLength >= 0) {
                int[] grown = new int[newLength];
                int start = this.head;
                int firstPart = length - start;
                System.arraycopy(array, start, grown, 0, firstPart);
                System.arraycopy(this.elements, 0, grown, firstPart, start);
                this.head = 0;
                this.tail = this.size - 1;
                this.elements = grown;
                this.mask = grown.length - 1;
                array = grown;
            } else {
                throw new IllegalStateException();
            }
        }
        int index = (this.tail + 1) & this.mask;
        this.tail = index;
        array[index] = value;
        this.size++;
    }

    public final boolean isEmpty() {
        return this.size == 0;
    }

    public final int removeFirst() {
        int count = this.size;
        if (count != 0) {
            int value = this.elements[this.head];
            this.head = (this.head + 1) & this.mask;
            this.size = count - 1;
            return value;
        }
        // Removing from an empty queue throws NoSuchElementException.
        throw new NoSuchElementException();
    }

    public final void clear() {
        this.head = 0;
        this.tail = -1;
        this.size = 0;
    }
}
