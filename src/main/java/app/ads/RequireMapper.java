package app.ads;

/** Fails a required asset that did not load; a loaded one is passed on. */
public final class RequireMapper implements AsyncFunction {
    public final ListenableFuture future;

    public RequireMapper(ListenableFuture future) {
        this.future = future;
    }

    @Override
    public final ListenableFuture apply(Object asset) throws AdResponseException {
        if (asset == null) {
            throw new AdResponseException(1, "Required asset is missing.");
        }
        return future;
    }
}
