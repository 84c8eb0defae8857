package app.ads;

/** Fails the render step with the error the app is told, wrapped so that its code is kept. */
public final class RenderFailureHandler implements Function {
    public final CachedResourceLoader loader;

    public RenderFailureHandler(CachedResourceLoader loader) {
        this.loader = loader;
    }

    @Override
    public final Object apply(Object error) throws Exception {
        ads.client.AdErrorParcel parcel = this.loader.toError((Throwable) error);
        throw new WrappedRequest(parcel.code, parcel);
    }
}
