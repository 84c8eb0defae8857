/*
 * Accepts only responses whose prefetch parameters carry a URL, then builds a web view for the
 * response, wires an ad runner to it and loads the prefetch data and URL into that view. The build
 * runs as a callback on the supplied executor, chained on an already-completed future. A prefetch
 * attempt tracker is attached to the view before loading and released once the returned future
 * completes.
 */
package app.ads;

import android.content.Context;
import android.view.View;

import java.util.concurrent.Executor;
import ads.client.AdServiceRegistry;

/** Loads ads whose response carries prefetch parameters into a web view built for the response. */
public final class AdLoader implements RequestHandler {
  public final Context context;
  public final AdComponentFactory adFactory;
  public final Executor executor;
  public final RequestFactory viewFactory;
  public final MediaConfig requestInfo;
  public final VersionInfo clock;
  public final boolean useCache;
  public final AdOptions adOptions;

  public AdLoader(
      AdComponentFactory adFactory,
      Context context,
      Executor executor,
      RequestFactory viewFactory,
      MediaConfig requestInfo,
      VersionInfo clock,
      AdOptions adOptions) {
    this.context = context;
    this.adFactory = adFactory;
    this.executor = executor;
    this.viewFactory = viewFactory;
    this.requestInfo = requestInfo;
    this.clock = clock;
    this.adOptions = adOptions;
    // Read once here from the global registry. The cast unboxes, so the registry value must be a
    // non-null Boolean.
    this.useCache = (boolean) AdServiceRegistry.getInstance().get(FeatureFlags3.USE_CACHE);
  }

  @Override
  public boolean canHandle(AdSlot slot, AdResponse response) {
    PrefetchParams params = response.prefetchParams;
    // handle reads response.prefetchParams and its url without checking them, so it relies on this
    // test having passed.
    return params != null && params.url != null;
  }

  @Override
  public ListeningFuture handle(AdSlot slot, AdResponse response) {
    PrefetchAttemptTracker prefetchedAdAttemptTracker = new PrefetchAttemptTracker();
    ListeningFuture webViewAndLoadingUrl =
        FutureUtil.transformAsync(
            FutureUtil.immediateFuture(/* value= */ null),
            unused -> {
              final AdWebView webView =
                  viewFactory.buildCall(
                      requestInfo.header,
                      response,
                      slot.slotInfo.adSize);
              webView.setResponseFlag(response.responseFlag);

              prefetchedAdAttemptTracker.attach(context, (View) webView);
              // The renderer gets this future before the runner exists. It is completed with the
              // runner only after the runner's loader has been started.
              DelegatingFuture prefetchedReadyFuture =
                  new DelegatingFuture();
              PrefetchRenderer adBuilder =
                  new PrefetchRenderer(
                      clock,
                      prefetchedReadyFuture,
                      response,
                      webView,
                      requestInfo,
                      useCache,
                      adOptions);

              AdRunner runner =
                  adFactory.create(
                      new LoadRequest(
                          slot,
                          response,
                          null),
                      new RendererModule(
                          adBuilder, webView),
                      new AdConfigModule(
                          response.adConfig));
              // Ad options reach the loader only when caching is on; otherwise it gets null.
              runner.loader().load(webView, false, useCache ? adOptions : null);
              prefetchedReadyFuture.setResult(runner);
              runner.eventEmitter().subscribe(
                      new WebViewEventListener(webView),
                      AdExecutors.callbackExecutor);

              runner.loader();

              PrefetchParams adWebViewParams =
                  response.prefetchParams;
              return FutureUtil.transform(
                  WebViewLoader.load(
                      webView,
                      adWebViewParams.data,
                      adWebViewParams.url),
                  new PrefetchResultFunction(
                      this, webView, response, runner),
                  executor);
            },
            executor);

    // The release is tied to the outer future, so the tracker stays attached until the whole
    // prefetch ends.
    webViewAndLoadingUrl.addListener(prefetchedAdAttemptTracker::release, executor);

    return webViewAndLoadingUrl;
  }
}
