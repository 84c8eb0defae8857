package app.ads;

import java.util.SortedMap;

/** The {@link AsMapView} of a multimap whose keys are sorted. */
public class SortedAsMap extends AsMapView {
    public SortedAsMap(MapBasedMultimap multimap, SortedMap map) {
        super(multimap, map);
    }
}
