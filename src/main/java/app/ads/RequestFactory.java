/*
 * Holds the context and services needed to create ad web views, and builds one web view per call.
 * buildCall wraps this factory in a CallbackForwarder and derives a Config from the requested
 * size. It then passes both, along with the stored services and the request and response, to
 * WebViewInitializer.createWebView.
 */
package app.ads;

import android.content.Context;

import ads.ServiceBundle;
import ads.client.AdSizeHolder;

public final class RequestFactory {
   public final Context context;
   public final CacheResult session;
   public final VersionInfo listener;
   public final WebViewSignals cache;
   public final ServiceBundle options;
   public final AdTelemetry executor;
   public final RequestPolicy policy;
   public final WebViewInitializer engine;

   public RequestFactory(WebViewInitializer engine, Context context, CacheResult session, WebViewSignals cache, VersionInfo listener, ServiceBundle options, AdTelemetry executor, RequestPolicy policy) {
      this.engine = engine;
      this.context = context;
      this.session = session;
      this.cache = cache;
      this.listener = listener;
      this.options = options;
      this.executor = executor;
      this.policy = policy;
   }

   public static RequestPolicy getPolicy(RequestFactory factory) {
      return factory.policy;
   }

   /**
    * Both boolean flags passed to createWebView are false, and one argument is null. Any
    * WebViewInitException from creation propagates to the caller.
    */
   public final AdWebView buildCall(AdSizeHolder sizeHolder, AdRequestInfo params, AdResponse response) throws WebViewInitException {
      CallbackForwarder forwarder = new CallbackForwarder(this);
      Context currentContext = this.context;
      Config config = Config.fromSize(sizeHolder);
      return WebViewInitializer.createWebView(currentContext, config, sizeHolder.format, false, false, this.session, this.cache, this.listener, null, forwarder, this.options, this.executor, params, response);
   }
}
