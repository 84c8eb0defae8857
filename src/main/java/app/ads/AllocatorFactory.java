package app.ads;

/** Makes the data source that each period of a {@link UriMediaSource} loads its URI through. */
public interface AllocatorFactory {
    UriDataSource createAllocator();
}
