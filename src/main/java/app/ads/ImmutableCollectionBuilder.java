package app.ads;

import java.util.Arrays;
import java.util.Objects;

/**
 * Collects non-null elements into an array that grows as needed. After build hands the array to
 * a collection it sets forceCopy, so that the next add copies the array first.
 */
public abstract class ImmutableCollectionBuilder extends GrowthPolicy {
    public Object[] contents;
    public int size;
    public boolean forceCopy;

    public ImmutableCollectionBuilder(int initialCapacity) {
        this.contents = new Object[initialCapacity];
    }

    public final void addElement(Object element) {
        Objects.requireNonNull(element);
        if (contents.length < size + 1) {
            contents = Arrays.copyOf(contents, newCapacity(contents.length, size + 1));
            forceCopy = false;
        } else if (forceCopy) {
            contents = contents.clone();
            forceCopy = false;
        }
        contents[size++] = element;
    }

    public final void addAllElements(Iterable elements) {
        for (Object element : elements) {
            addElement(element);
        }
    }
}
