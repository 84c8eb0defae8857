/*
 * A live view: iteration walks the multimap through a FlattenedIterator, while size and clear go
 * straight to the multimap, so clearing the view empties the multimap itself.
 */
package app.ads;

import java.util.AbstractCollection;
import java.util.Iterator;

/** Every value of a multimap, key after key. */
public final class MapValuesCollection extends AbstractCollection {
    public final MapBasedMultimap multimap;

    public MapValuesCollection(MapBasedMultimap multimap) {
        this.multimap = multimap;
    }

    @Override
    public Iterator iterator() {
        return new FlattenedIterator(multimap);
    }

    @Override
    public int size() {
        return multimap.size();
    }

    @Override
    public void clear() {
        multimap.clear();
    }
}
