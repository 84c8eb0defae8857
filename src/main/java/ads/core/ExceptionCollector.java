/*
 * Extends BaseRequest, passing the method, URL and error handler to its constructor; the storage
 * argument is not kept. When the request is sent, its headers and body come from getHeaders and
 * getBody. The answer's status and headers go to the NetworkDebugLogger, and its bytes become a
 * UTF-8 string with a cache entry built from the response. deliverResponse then passes that string
 * to the result future.
 */
package ads.core;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Map;

import app.ads.NetworkDebugLogger;
import sponge.BaseRequest;
import sponge.CacheHeaderParser;
import sponge.NetworkResponse;
import sponge.RequestException;
import sponge.Response;

/**
 * AdStorage's request with a given method, headers and body; its answer's body, read as UTF-8,
 * goes to the result future, an error to the URL's error handler.
 */
public final class ExceptionCollector extends BaseRequest {
  public final ResultFuture future;
  public final byte[] body;
  public final Map headers;
  public final NetworkDebugLogger requestInfo;

  public ExceptionCollector(AdStorage storage, int method, String url, ResultFuture future,
      UrlLoadErrorHandler handler, byte[] body, Map headers, NetworkDebugLogger requestInfo) {
    super(method, url, handler);
    this.future = future;
    this.body = body;
    this.headers = headers;
    this.requestInfo = requestInfo;
  }

  @Override
  public final Map getHeaders() throws RequestException {
    // A null header map is sent as an empty map, so the request always has one.
    return headers == null ? Collections.emptyMap() : headers;
  }

  @Override
  public final byte[] getBody() throws RequestException {
    return body;
  }

  @Override
  public final Response parseNetworkResponse(NetworkResponse response) {
    // Logs the raw status and headers before the body is decoded.
    requestInfo.logConnectionResponse(response.headers, response.statusCode);
    // The cache entry is read from the response's headers, so a caching queue can reuse this
    // result.
    return Response.success(new String(response.data, StandardCharsets.UTF_8),
        CacheHeaderParser.parseCacheHeaders(response));
  }

  @Override
  public final void deliverResponse(Object result) {
    future.onResult(result);
  }
}
