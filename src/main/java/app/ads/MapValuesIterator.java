package app.ads;

/** Walks the values of a {@link CompactMap}. */
public final class MapValuesIterator extends HashIterator {
    public MapValuesIterator(CompactMap map) {
        super(map, null);
    }

    @Override
    public Object elementAt(int index) {
        return CompactMap.valueAt(map, index);
    }
}
