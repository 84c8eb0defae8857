/*
 * Wraps a set in a view that re-reads the backing set and re-applies the filter on every call, so
 * later changes to either show through. The iterator looks ahead in hasNext to the next accepted
 * element and hands it out from next; removal goes to the backing iterator.
 */
package app.ads;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.Set;

import app.util.Filter;

/** Live views of a set that show only the elements a filter accepts. */
public final class FilteredSets {
    private FilteredSets() {
    }

    public static Set filter(Set set, Filter filter) {
        return new AbstractSet() {
            @Override
            public Iterator iterator() {
                Iterator all = set.iterator();
                return new Iterator() {
                    Object next;
                    boolean ready;

                    @Override
                    public boolean hasNext() {
                        // Skips rejected elements until one passes or the backing set runs out;
                        // while an element waits, repeated calls do not advance.
                        while (!ready && all.hasNext()) {
                            Object candidate = all.next();
                            if (filter.apply(candidate)) {
                                next = candidate;
                                ready = true;
                            }
                        }
                        return ready;
                    }

                    @Override
                    public Object next() {
                        if (!hasNext()) {
                            throw new NoSuchElementException();
                        }
                        ready = false;
                        return next;
                    }

                    @Override
                    public void remove() {
                        // Once hasNext has looked ahead, the backing iterator stands past the
                        // element last returned, so its remove would delete the wrong one; it is
                        // refused while an element waits.
                        Checks.checkState(!ready, "remove() after hasNext()");
                        all.remove();
                    }
                };
            }

            @Override
            public int size() {
                // Walks the whole backing set on each call, so the cost grows with the backing
                // set's size, not the view's.
                int size = 0;
                for (Object element : set) {
                    if (filter.apply(element)) {
                        size++;
                    }
                }
                return size;
            }

            @Override
            public boolean contains(Object element) {
                // A backing element that the filter rejects reads as absent.
                return set.contains(element) && filter.apply(element);
            }
        };
    }
}
