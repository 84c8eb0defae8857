/*
 * Iterates a LazyFieldMap's entries, first those held in its list part by index, then those in its
 * map part through a lazily created iterator. position is the index of the last entry returned and
 * starts at -1; once it reaches the list size, next and remove use the map iterator. remove
 * deletes the last returned entry and is allowed once per next.
 */
package app.phenotype.flags;

import java.util.Iterator;
import java.util.Map;

public final class MapEntryIterator implements Iterator {
    public boolean canRemove;
    public Iterator<Map.Entry> entryIterator;
    public final LazyFieldMap map;
    public int position;

    public MapEntryIterator(LazyFieldMap outer, MapEntryIteratorToken token) {
        this.map = outer;
        this.position = -1;
    }

    @Override
    public final boolean hasNext() {
        boolean z = true;
        // More entries remain if the list has an index past position; otherwise only if the map
        // part is non-empty and its iterator has more.
        if (this.position + 1 < LazyFieldMap.getListFields(map).size()) {
            return true;
        }
        if (LazyFieldMap.getMapFields(map).isEmpty()) {
            z = false;
        } else if (!entryIterator().hasNext()) {
            z = false;
        }
        return z;
    }

    @Override
    public final Object next() {
        this.canRemove = true;
        // With two list entries, calls one and two return indexes 0 and 1; the third moves
        // position to 2 and takes the first map entry.
        int i = this.position + 1;
        this.position = i;
        return i < LazyFieldMap.getListFields(map).size() ? (Map.Entry) LazyFieldMap.getListFields(map).get(this.position) : (Map.Entry) entryIterator().next();
    }

    @Override
    public final void remove() {
        if (this.canRemove) {
            this.canRemove = false;
            LazyFieldMap.checkMutable(this.map);
            if (this.position < LazyFieldMap.getListFields(this.map).size()) {
                LazyFieldMap lazyFieldMap = this.map;
                int i = this.position;
                // position steps back one so the next call reads the same index again, which holds
                // the following entry if removal shifts the list down.
                this.position = i - 1;
                LazyFieldMap.removeListEntry(lazyFieldMap, i);
                return;
            }
            entryIterator().remove();
            return;
        }
        throw new IllegalStateException("remove() was called before next()");
    }

    /**
     * Created on first use so the map part is not touched while list entries remain.
     */
    public final Iterator<Map.Entry> entryIterator() {
        if (this.entryIterator == null) {
            this.entryIterator = LazyFieldMap.getMapFields(this.map).entrySet().iterator();
        }
        return this.entryIterator;
    }
}
