package app.ads;

/**
 * The count of gcache info events an ad host has been sent.
 */
public final class GcacheState {
    public static int counter;
}
