/*
 * Lazily yields only the source elements the predicate accepts.
 */
package app.ads;

import app.util.Filter;

import java.util.Iterator;

public final class FilteringIterator extends ComputingIterator {
    public final Iterator source;
    public final Filter predicate;

    public FilteringIterator(Iterator source, Filter predicate) {
        this.source = source;
        this.predicate = predicate;
    }

    /**
     * Skips rejected elements, and once the source runs out, signals end of data.
     */
    @Override
    public final Object computeNext() {
        while (source.hasNext()) {
            Object element = source.next();
            if (predicate.apply(element)) {
                return element;
            }
        }
        endOfData();
        return null;
    }
}
