package app.ads;

/** The shared instance behind {@link ListWrapper#TYPE_COMPARATOR}. */
public final class DefaultTypeComparator implements TypeComparator {
    public static final DefaultTypeComparator INSTANCE = new DefaultTypeComparator();
}
