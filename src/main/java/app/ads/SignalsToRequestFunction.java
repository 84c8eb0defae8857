package app.ads;

/** Builds the holder of a {@link CachedLoader} from the fetched request and caches it. */
public final class SignalsToRequestFunction implements Function {
    public final CachedLoader loader;

    public SignalsToRequestFunction(CachedLoader loader) {
        this.loader = loader;
    }

    @Override
    public final Object apply(Object request) {
        RequestHolder2 holder = new RequestHolder2((PackageRequest) request, CachedLoader.createRequest(loader), null);
        CachedLoader.setCache(loader, holder);
        return holder;
    }
}
