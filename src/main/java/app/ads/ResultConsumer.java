package app.ads;

public final class ResultConsumer implements ResultFunction {
    public final CachedResourceLoader loader;

    public ResultConsumer(CachedResourceLoader loader) {
        this.loader = loader;
    }

    /**
     * Dispatches the result to the loader and returns the same object unchanged. A result that is
     * not a LoadResult throws ClassCastException.
     */
    @Override
    public final Object accept(Object result) {
        CachedResourceLoader loader = this.loader;
        LoadResult result1 = (LoadResult) result;
        loader.dispatch(result1);
        return result1;
    }
}
