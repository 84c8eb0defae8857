package app.ads;

/** One stage of an ad load that can answer a request before the stages after it. */
public interface ChainStep {
    Object getCacheKey();

    ListenableFuture fetch(TokenConfigPair pair, ComponentBuilderFactory factory, Object previous);
}
