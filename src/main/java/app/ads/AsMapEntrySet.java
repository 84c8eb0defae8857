/*
 * A set view whose iterator and size read through to the AsMapView's backing map; it keeps no
 * entries of its own.
 */
package app.ads;

import java.util.AbstractSet;
import java.util.Iterator;

/** The entry set of an {@link AsMapView}. */
public final class AsMapEntrySet extends AbstractSet {
    public final AsMapView view;

    public AsMapEntrySet(AsMapView view) {
        this.view = view;
    }

    @Override
    public Iterator iterator() {
        return new AsMapIterator(view);
    }

    @Override
    public int size() {
        // Counts the map's keys, not the values under them.
        return view.map.size();
    }
}
