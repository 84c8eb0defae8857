package app.ads;

/** The source an EmptyHolder6 is made from; the holder keeps nothing of it. */
public final class HolderSource2 {
}
