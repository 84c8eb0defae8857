package app.ads;

import java.util.NavigableMap;

/** The {@link AsMapView} of a multimap whose keys are in a navigable map. */
public final class NavigableAsMap extends SortedAsMap {
    public NavigableAsMap(MapBasedMultimap multimap, NavigableMap map) {
        super(multimap, map);
    }
}
