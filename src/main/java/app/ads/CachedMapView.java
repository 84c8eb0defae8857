/*
 * Lazily builds the entry-set and values views of a map and caches them, so repeated calls return
 * the same view object. Subclasses supply the entry set through createEntrySet. The caching is
 * unsynchronized, and the transient fields are not serialized.
 */
package app.ads;

import java.util.AbstractMap;
import java.util.Collection;
import java.util.Set;

public abstract class CachedMapView extends AbstractMap {
    public transient Collection valuesView;
    public transient Set entrySetView;

    public abstract Set createEntrySet();

    @Override
    public final Set entrySet() {
        Set set = this.entrySetView;
        // On first use, or after deserialization leaves the field null, the view is built and then
        // kept for later calls.
        if (set == null) {
            Set created = createEntrySet();
            this.entrySetView = created;
            return created;
        }
        return set;
    }

    @Override
    public final Collection values() {
        Collection collection = this.valuesView;
        if (collection == null) {
            ValuesView view = new ValuesView(this);
            this.valuesView = view;
            return view;
        }
        return collection;
    }
}
