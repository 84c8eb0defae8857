package app.ads;

/**
 * The ad component a load runs in: the signals and request of {@link SignalsSource}, and the
 * loader that is told when its request is answered from the pool.
 */
public interface LoadContext extends SignalsSource {
    CachedResourceLoader getSource();
}
