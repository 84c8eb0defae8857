package app.ads;

public final class ResultConsumer implements Function {
    public final CachedResourceLoader loader;

    public ResultConsumer(CachedResourceLoader loader) {
        this.loader = loader;
    }

    /**
     * Dispatches the result to the loader and returns the same object unchanged. A result that is
     * not a ServerResult throws ClassCastException.
     */
    @Override
    public final Object apply(Object result) {
        CachedResourceLoader loader = this.loader;
        ServerResult result1 = (ServerResult) result;
        loader.notifyResult(result1);
        return result1;
    }
}
