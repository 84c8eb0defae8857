package app.ads;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

/** The live key set of a multimap; removing a key removes all its values. */
public class KeySetView extends AbstractSet {
    public final MapBasedMultimap owner;
    public final Map backingMap;

    public KeySetView(MapBasedMultimap owner, Map map) {
        this.owner = owner;
        this.backingMap = map;
    }

    @Override
    public Iterator iterator() {
        return new MultimapIterator(this, backingMap.entrySet().iterator());
    }

    @Override
    public int size() {
        return backingMap.size();
    }

    @Override
    public boolean contains(Object key) {
        return backingMap.containsKey(key);
    }
}
