package app.ads;

import ads.client.AdClickListener2;
import ads.client.AdRequestParcel;

/** A pool of preloaded ads, one queue for each key its requests are built into. */
public interface AdPool {
    /** The key of the queue that holds ads for this request, ad unit and orientation. */
    PoolKey createAd(AdRequestParcel request, String adUnitId, AdClickListener2 orientation);

    /** The pool's configuration (format, preload counts, timeout). */
    AdConfigParcel getConfig();

    /** Adds a loaded ad to the key's queue; false when the queue does not take it. */
    boolean offer(PoolKey key, AdLoadState loaded);

    /** Takes the oldest ad held for the key, or null. */
    AdLoadState poll(PoolKey key);

    /** Whether the key's queue still has room for another preloaded ad. */
    boolean hasCapacity(PoolKey key);
}
