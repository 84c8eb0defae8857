package app.ads;

import java.util.Comparator;

/** Makes collections sorted by the comparator. */
public final class SortedCollectionBuilder extends CollectionBuilder {
    public final Comparator comparator;

    public SortedCollectionBuilder(Comparator comparator) {
        this.comparator = comparator;
    }
}
