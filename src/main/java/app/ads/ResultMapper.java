package app.ads;

/**
 * Maps the outcome of a {@link DedupingLoader} for its listeners: the loaded state when a caller
 * took the load over, null when the ad went into the pool.
 */
public final class ResultMapper implements Function {
    public static final ResultMapper INSTANCE = new ResultMapper();

    @Override
    public final Object apply(Object input) {
        return input == null ? null : ((PrefetchValue) input).loadState;
    }
}
