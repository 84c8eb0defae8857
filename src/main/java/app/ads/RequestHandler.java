/*
 * Checks a request and config, then handles it into a future.
 */
package app.ads;

public interface RequestHandler {
  boolean canHandle(RequestData request, RequestConfig config);

  ListenableFuture handle(RequestData request, RequestConfig config);
}
