/*
 * Supplies a future of the request holder and keeps the holder in the cache field once it exists.
 * With the request-signals flag off, the first call builds the request synchronously from the
 * media config and caches it. With the flag on, it fetches signals, maps them through
 * SignalsToRequestFunction and falls back through SignalsFailureFallback on SignalFetchException.
 * Both of those callbacks receive this loader and run on the executor.
 */
package app.ads;

import java.util.concurrent.Executor;
import ads.client.AdClickListener2;
import ads.client.AdRequestParcel;

/** Builds a request and caches the resulting holder. */
public final class CachedLoader {

  public RequestHolder2 cache;
  public final AdPool requestBuilder;
  public final SignalsSource signalsProvider;
  public final Executor executor;

  public CachedLoader(AdPool requestBuilder, SignalsSource signalsProvider, Executor executor) {
    this.requestBuilder = requestBuilder;
    this.signalsProvider = signalsProvider;
    this.executor = executor;
  }

  public static void setCache(CachedLoader loader, RequestHolder2 holder) {
    loader.cache = holder;
  }

  public static RequestHolder2 getCache(CachedLoader loader) {
    return loader.cache;
  }

  public static PoolKey createRequest(CachedLoader loader) {
    return loader.buildRequest();
  }

  /**
   * A non-null cache short-circuits to an immediate future. In the signals branch the cache is not
   * assigned here; only the callbacks given this loader can set it.
   */
  public final ListenableFuture loadCache() {
    if (cache == null) {
      ListenableFuture source;
      if (!((Boolean) AdFlags.REQUEST_SIGNALS_FLAG.get()).booleanValue()) {
        cache =
            new RequestHolder2(
                null, buildRequest(), null);
        source = FutureUtil.immediateFuture(cache);
      } else {
        source =
            FutureUtil.catching(
                FutureUtil.transform(
                    FutureWrapper.from(signalsProvider.getSignalSource().fetch(requestBuilder.getConfig())),
                    new SignalsToRequestFunction(this),
                    executor),
                SignalFetchException.class,
                new SignalsFailureFallback(this),
                executor);
      }
      // Both branches pass through CastFunction on the same executor, so callers get one result
      // shape either way.
      return FutureUtil.transform(
          source,
          CastFunction.INSTANCE,
          executor);
    }
    return FutureUtil.immediateFuture(cache);
  }

  @Deprecated
  public final PoolKey buildRequest() {
    // The descriptor, path and options are read from the current media config at each call and
    // handed to the pool's createAd.
    MediaConfig config = signalsProvider.getMediaConfig();
    AdRequestParcel descriptorKey = config.descriptor;
    String fallbackConfig = config.path;
    AdClickListener2 adSettings = config.options;
    return requestBuilder.createAd(descriptorKey, fallbackConfig, adSettings);
  }
}
