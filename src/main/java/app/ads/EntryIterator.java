/*
 * Walks a multimap's values through one FlattenedIterator and pairs each value with that
 * iterator's key field, read after next. remove goes through the same iterator.
 */
package app.ads;

import java.util.Iterator;

/** Every key-value pair of a multimap, key after key. */
public final class EntryIterator implements Iterator {
    public final FlattenedIterator values;

    public EntryIterator(MapBasedMultimap multimap) {
        this.values = new FlattenedIterator(multimap);
    }

    @Override
    public boolean hasNext() {
        return values.hasNext();
    }

    @Override
    public Object next() {
        Object value = values.next();
        return new MapEntry(values.key, value);
    }

    @Override
    public void remove() {
        values.remove();
    }
}
