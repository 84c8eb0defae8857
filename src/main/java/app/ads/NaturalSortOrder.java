package app.ads;

/** Orders comparable values by their own compareTo. */
public final class NaturalSortOrder extends SortOrder {
    public static final NaturalSortOrder INSTANCE = new NaturalSortOrder();

    @Override
    public int compare(Object first, Object second) {
        return ((Comparable) first).compareTo(second);
    }
}
