/*
 * Builds one request queue that every instance shares and sends requests through it, each request
 * returning a future that the request completes. The first constructor call picks the queue type
 * under the lock and later instances reuse it, so queue is set before either request method can
 * run.
 */
package ads.core;

import android.content.Context;

import java.util.Map;

import app.util.FeatureFlags;
import ads.client.AdServiceRegistry;
import app.ads.AdLog;
import sponge.BaseRequest;
import app.ads.DelegatingFuture;
import app.ads.FeatureFlags3;
import app.ads.ListenableFuture;
import app.ads.NetworkDebugLogger;
import sponge.QueueFactory;
import sponge.RequestException;
import sponge.RequestQueue;

/**
 * Holds a shared {@link RequestQueue} and adds requests to it.
 */
public final class AdStorage {
  /**
   * Static and written once inside the lock, so the flags read by the first constructor decide its
   * type for the life of the process.
   */
  public static RequestQueue queue;
  public static final Object lock = new Object();

  @Deprecated
  public static final LegacyMarker legacyStorage = new LegacyMarkerImpl();

  public AdStorage(Context context) {

    // The application context is used when present, so the shared queue is built from it rather
    // than from the caller's context.
    if (context.getApplicationContext() != null) {
      context = context.getApplicationContext();
    }

    synchronized (lock) {
      if (AdStorage.queue == null) {
        FeatureFlags3.initialize(context);  // Make flags available.

        RequestQueue queue;
        // When FeatureFlags is enabled the standard queue is used even if USE_EVENT_CACHE is on;
        // the event cache is chosen only when FeatureFlags is off and that flag is true.
        if (FeatureFlags.isEnabled()) {
          queue = QueueFactory.newRequestQueue(context);
        } else if ((Boolean) AdServiceRegistry.getInstance().get(FeatureFlags3.USE_EVENT_CACHE)) {

          queue = EventCache.create(context);
        } else {
          queue = QueueFactory.newRequestQueue(context);
        }

        AdStorage.queue = queue;
      }
    }
  }

  /**
   * Queues a CachedGetRequest whose future receives the raw NetworkResponse on success; errors are
   * routed to the same future.
   */
  public final ListenableFuture createRequest(String url) {
    final DelegatingFuture future = new DelegatingFuture();
    CachedGetRequest request = new CachedGetRequest(url, null, future );
    queue.add(request);
    return future;
  }

  /* Queues a request with the given method, url, headers and body and returns the future
   * that receives its result.
   */
  public final ListenableFuture createCachedRequest(
          int method, String url, Map headers, byte[] body) {
    final ResultFuture future = new ResultFuture(null);
    final UrlLoadErrorHandler handler = new UrlLoadErrorHandler(this,url, future);
    final NetworkDebugLogger requestInfo = new NetworkDebugLogger(null);
    final BaseRequest request = new ExceptionCollector(this,
        method,
        url,
            future,
            handler,
            body, headers, requestInfo);
    // Request details are logged only while network debug logging is active; a RequestException
    // from reading headers or body is logged and the request is still queued.
    if (NetworkDebugLogger.isDebugActive()) {
      try {
        requestInfo.logRequest(url, "GET", request.getHeaders(), request.getBody());
      } catch (RequestException e) {
        AdLog.info(e.getMessage());
      }
    }
    queue.add(request);
    return future;
  }
}
