package app.ads;

import java.util.List;

/** The live view of one key's values when they are a list without fast indexed access. */
public final class KeyedListView extends WrappedList {
    public KeyedListView(MapBasedMultimap multimap, Object key, List list, WrappedCollection ancestor) {
        super(multimap, key, list, ancestor);
    }
}
