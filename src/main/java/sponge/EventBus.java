package sponge;

import app.ads.AdLog;
import app.ads.CacheServiceProxy;
import app.ads.CacheSession;
import app.ads.ParcelableFileHolder;

/**
 * The ad client's link to the ad content cache service (ServiceLocator.getEventBus()): the web
 * view client and the cache data source open cached content through it. It holds the service's
 * proxy once a connection has handed one over; until then nothing is cached.
 */
public final class EventBus {
    public final Object lock = new Object();
    /** The app context the cache service connects with (register, at initialize). */
    public android.content.Context context;
    public CacheServiceProxy service;
    /** Server requests the ad client has sent (CachedResourceLoader marks each before it goes). */
    public int requestCount;

    public final void register(android.content.Context context) {
        synchronized (lock) {
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
    }

    public final void markRequest() {
        synchronized (lock) {
            requestCount++;
        }
    }

    /**
     * The cached file for the lookup, or null when no cache service is connected or the service
     * fails.
     */
    public final ParcelableFileHolder openCacheFile(CacheSession session) {
        synchronized (lock) {
            if (service == null) {
                return null;
            }
            try {
                return service.getCachedAd(session);
            } catch (RuntimeException e) {
                AdLog.error("Cache service lookup failed", e);
                return null;
            }
        }
    }

    /** The length of the cached content, or -1 when no cache service is connected. */
    public final long getCachedLength(CacheSession session) {
        synchronized (lock) {
            return service == null ? -1L : service.getCacheTimestamp(session);
        }
    }
}
