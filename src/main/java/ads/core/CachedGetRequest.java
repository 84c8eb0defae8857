/*
 * Performs a cached GET whose result is the whole NetworkResponse. Parsing keeps the response as
 * it is, with a cache entry taken from its headers. Delivery logs the response and completes the
 * future given to the constructor.
 */
package ads.core;

import java.util.Map;

import sponge.BaseRequest;
import sponge.CacheHeaderParser;
import app.ads.DelegatingFuture;
import app.ads.NetworkDebugLogger;
import sponge.NetworkResponse;
import sponge.Response;

public final class CachedGetRequest extends BaseRequest {

  public final DelegatingFuture listener;
  public final NetworkDebugLogger requestInfo;

  public CachedGetRequest(String url, Map headers, DelegatingFuture listener) {
    // Errors go to a RemoteServiceStub wrapping the same listener that receives successful
    // responses.
    super(0, url, new RemoteServiceStub(listener));
    this.listener = listener;
    this.requestInfo = new NetworkDebugLogger(null);
    this.requestInfo.logRequest(url, "GET", null, null);
  }

  @Override
  public final Response parseNetworkResponse(NetworkResponse response) {
    Response result = Response.success(response, CacheHeaderParser.parseCacheHeaders(response));
    return result;
  }

  @Override
  public final void deliverResponse(Object object) {
    NetworkResponse response = (NetworkResponse) object;
    // Headers and status go to the logger on every delivery, but the body goes only when debug
    // logging is active and data is non-null.
    this.requestInfo.logConnectionResponse(response.headers, response.statusCode);
    byte[] data = response.data;
    if (NetworkDebugLogger.isDebugActive() && data != null) {
      this.requestInfo.logResponseBody(data);
    }
    this.listener.setResult(response);
  }
}
