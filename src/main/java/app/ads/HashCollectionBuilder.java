package app.ads;

/** Makes hashed collections sized for the expected number of elements. */
public final class HashCollectionBuilder extends CollectionBuilder {
    public final int expectedSize;

    public HashCollectionBuilder(int expectedSize) {
        this.expectedSize = expectedSize;
    }
}
