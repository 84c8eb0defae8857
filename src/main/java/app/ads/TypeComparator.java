package app.ads;

/** The type of {@link ListWrapper#TYPE_COMPARATOR}. */
public interface TypeComparator {
}
