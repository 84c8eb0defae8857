package app.ads;

/** The eviction policy codes of a preload configuration: 1 oldest, 2 lru, 3 lfu. */
public final class MediaTypes {
    private MediaTypes() {
    }

    /** A new array on each call, indexed by the policy code less one. */
    public static int[] getValues() {
        return new int[] {1, 2, 3};
    }
}
