package app.ads;

/** The service that a {@link ServiceHolder} or {@link ServiceHolder2} holds. */
public final class ServiceDelegate {
    /** Cache connections tried, those that connected, and the milliseconds they took in all. */
    public int cacheConnections;
    public int cacheConnectionsMade;
    public long cacheConnectionMs;

    /** Counts one connection to the ad content cache, whether it connected and how long it took. */
    public final synchronized void recordCacheConnection(boolean connected, long elapsedMs) {
        cacheConnections++;
        if (connected) {
            cacheConnectionsMade++;
        }
        cacheConnectionMs += elapsedMs;
    }
}
