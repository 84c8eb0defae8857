/*
 * Holds a fixed list of non-null elements in an array and serves AbstractList's read methods from
 * it. The of and both copyOf methods end in construct, or return the input list as is. construct
 * checks each element for null and maps size zero to the shared EMPTY. of clones its argument
 * first, while construct adopts the array it is given. The list iterator reads through get, so a
 * subclass needs only get and size.
 */
package app.ads;

import java.util.AbstractList;
import java.util.Collection;
import java.util.NoSuchElementException;
import java.util.Objects;
import java.util.RandomAccess;

/** A list that cannot change; its elements are never null. */
public abstract class ImmutableList extends AbstractList implements RandomAccess {
    public static final ImmutableList EMPTY = new ArrayBacked(new Object[0], 0);

    public static ImmutableList of(Object... elements) {
        // The clone keeps later writes to the caller's array out of the list.
        return elements.length == 0 ? EMPTY : construct(elements.clone(), elements.length);
    }

    public static ImmutableList copyOf(Collection elements) {
        // Only a whole immutable list is shared as is; a partial view or any other collection is
        // copied through toArray and checked by construct.
        if (elements instanceof ImmutableList && !((ImmutableList) elements).isPartialView()) {
            return (ImmutableList) elements;
        }
        return of(elements.toArray());
    }

    public static ImmutableList copyOf(Object[] elements) {
        return of(elements);
    }

    /** The first size elements of contents, which the list takes over without copying. */
    public static ImmutableList construct(Object[] contents, int size) {
        // Only the first size slots are checked, so slots past size may hold null; a null at slot
        // 2 fails with the message "at index 2".
        for (int i = 0; i < size; i++) {
            Objects.requireNonNull(contents[i], "at index " + i);
        }
        return size == 0 ? EMPTY : new ArrayBacked(contents, size);
    }

    /** Whether the list is a view of a larger structure, so that copyOf copies it. */
    public boolean isPartialView() {
        return false;
    }

    /** Copies the elements into dst from offset on and returns the index after the last one. */
    public int copyIntoArray(Object[] dst, int offset) {
        // A 3-element list copied at offset 5 fills slots 5 to 7 and returns 8.
        int size = size();
        for (int i = 0; i < size; i++) {
            dst[offset + i] = get(i);
        }
        return offset + size;
    }

    @Override
    public UnmodifiableListIterator listIterator(int index) {
        // index may equal size(), which puts the cursor after the last element.
        Checks.checkArgument(index >= 0 && index <= size(), "index");
        return new UnmodifiableListIterator() {
            // next reads at position and then moves right, previous moves left and then reads;
            // from 2 in a 3-element list, next returns element 2 and nextIndex becomes 3.
            int position = index;

            @Override
            public boolean hasNext() {
                return position < size();
            }

            @Override
            public boolean hasPrevious() {
                return position > 0;
            }

            @Override
            public Object next() {
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                return get(position++);
            }

            @Override
            public Object previous() {
                if (!hasPrevious()) {
                    throw new NoSuchElementException();
                }
                return get(--position);
            }

            @Override
            public int nextIndex() {
                return position;
            }

            @Override
            public int previousIndex() {
                return position - 1;
            }
        };
    }

    static final class ArrayBacked extends ImmutableList {
        final Object[] contents;
        final int size;

        ArrayBacked(Object[] contents, int size) {
            this.contents = contents;
            this.size = size;
        }

        @Override
        public Object get(int index) {
            // Bounds come from size, not contents.length, so slots past size in an adopted array
            // can never be read.
            Checks.checkElementIndex(index, size, "index");
            return contents[index];
        }

        @Override
        public int size() {
            return size;
        }
    }
}
