package app.ads;

/** When the signals cannot be fetched, a {@link CachedLoader} caches a holder without a request. */
public final class SignalsFailureFallback implements Function {
    public final CachedLoader loader;

    public SignalsFailureFallback(CachedLoader loader) {
        this.loader = loader;
    }

    @Override
    public final Object apply(Object error) {
        RequestHolder2 holder = new RequestHolder2(null, CachedLoader.createRequest(loader), null);
        CachedLoader.setCache(loader, holder);
        return holder;
    }
}
