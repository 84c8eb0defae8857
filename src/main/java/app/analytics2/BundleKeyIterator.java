/*
 * Iterates over the keys of the bundle inside an EventParams, backing its for-each support.
 */
package app.analytics2;

import java.util.Iterator;

public final class BundleKeyIterator implements Iterator<String> {
    public final Iterator<String> keys;
    public final EventParams bundle;

    public BundleKeyIterator(EventParams bundle) {
        this.bundle = bundle;
        this.keys = EventParams.getBundle(bundle).keySet().iterator();
    }

    @Override
    public final boolean hasNext() {
        return this.keys.hasNext();
    }

    @Override
    public final String next() {
        return this.keys.next();
    }

    @Override
    public final void remove() {
        // Removal is refused, so iteration can't change the parameters.
        throw new UnsupportedOperationException("Remove not supported");
    }
}
