package app.ads;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

/**
 * Walks the entries of an {@link AsMapView}, each value wrapped as a live view. Removing an entry
 * removes the key with all its values from the multimap.
 */
public final class AsMapIterator implements Iterator {
    public final AsMapView view;
    public final Iterator entries;
    public Collection current;

    public AsMapIterator(AsMapView view) {
        this.view = view;
        this.entries = view.map.entrySet().iterator();
    }

    @Override
    public boolean hasNext() {
        return entries.hasNext();
    }

    @Override
    public Object next() {
        Map.Entry entry = (Map.Entry) entries.next();
        current = (Collection) entry.getValue();
        return view.wrapEntry(entry);
    }

    @Override
    public void remove() {
        Checks.checkState(current != null, "no calls to next() since the last call to remove()");
        entries.remove();
        MapBasedMultimap.subtractFromSize(view.multimap, current.size());
        current.clear();
        current = null;
    }
}
