/*
 * Drives one ad request for a view. startLoad acts at most once, then waits for the view to get a
 * non-zero size, hops to a background executor, or requests at once, with feature flags from
 * AdServiceRegistry choosing the path. performAdRequest and requestAdsIfReady either deliver a
 * request built by RequestBuilder straight to the ResponseSink or, when their experiment is on, go
 * through a future whose callback runs on executor. Lifecycle callbacks each deliver a request
 * built from a different slot list of AdSlotState. The view and web view are held weakly, so
 * either may be gone when read.
 */
package app.ads;

import android.content.Context;
import android.view.View;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import ads.client.AdServiceRegistry;
import ads.client.AdClickListener;
import ads.client.AdErrorParcel;
import ads.ServiceLocator;

/** This class is responsible for loading ads. */
public final class AdRequestLoader
    implements
        AdEventListener,
        LoadListener,
        StartListener,
        AdClickListener,
        ViewSizeListener {

  /**
   * Receives the requests this class builds directly; the future-based paths hand their results to
   * callbacks instead.
   */
  public final ResponseSink responseSink;

  public final AdSlotState adSlotState;

  public final Context context;
  public final Executor backgroundExecutor;
  public final Executor executor;
  public final ScheduledExecutorService scheduler;
  public final RequestBuilder requestBuilder;
  public final AdRequestParams adRequestParams;
  /**
   * Read and set only inside the synchronized loadAds; it switches later calls from two separate
   * deliveries to one combined delivery.
   */
  public boolean initialized;
  /**
   * Weak so this loader does not keep the view alive; a cleared reference is treated like an
   * unsized view when checking size.
   */
  public final WeakReference<View> viewRef;

  public final WeakReference<AdWebView> adRef;
  /**
   * Flipped by the first startLoad; every later call returns immediately.
   */
  public final AtomicBoolean requested = new AtomicBoolean();
  public final SignalCollector signalCollector;
  public final CacheResult cacheResult;
  public final SessionKeyStore scheduleConfig;
  public final ExtraConfig extraConfig;

  public AdRequestLoader(
      Context context,
      Executor executor,
      Executor backgroundExecutor,
      ScheduledExecutorService scheduler,
      AdRequestParams adRequestParams,
      AdSlotState adSlotState,
      RequestBuilder requestBuilder,
      ResponseSink responseSink,
      View view,
      AdWebView adWebView,
      CacheResult cacheResult,
      SignalCollector signalCollector,
      SessionKeyStore scheduleConfig,
      ExtraConfig extraConfig,
      byte[] bytes) {
    this.context = context;
    this.executor = executor;
    this.backgroundExecutor = backgroundExecutor;
    this.scheduler = scheduler;
    this.adRequestParams = adRequestParams;
    this.adSlotState = adSlotState;
    this.requestBuilder = requestBuilder;
    this.responseSink = responseSink;
    this.cacheResult = cacheResult;
    this.viewRef = new WeakReference<>(view);
    this.adRef = new WeakReference<>(adWebView);
    this.signalCollector = signalCollector;
    this.scheduleConfig = scheduleConfig;
    this.extraConfig = extraConfig;
  }

  public static ResponseSink getResponseSink(AdRequestLoader loader) {
    return loader.responseSink;
  }

  public static Context getContext(AdRequestLoader loader) {
    return loader.context;
  }

  public static AdRequestParams getAdRequestParams(AdRequestLoader loader) {
    return loader.adRequestParams;
  }

  public static RequestBuilder getRequestBuilder(AdRequestLoader loader) {
    return loader.requestBuilder;
  }

  public static AdSlotState getAdSlotState(AdRequestLoader loader) {
    return loader.adSlotState;
  }

  @Override
  public final void startLoad() {
    // Prevent requesting ads twice.
    if (!requested.compareAndSet(false, true)) {
      return;
    }

    // The registry returns Object, so each flag is cast to its expected type; a null value fails
    // on unboxing and a value of another type fails with ClassCastException.
    int viewWaitRetries =
        ((Integer)
            AdServiceRegistry.getInstance().get(FeatureFlags3.VIEW_WAIT_RETRIES));
    // Branch order matters: a positive retry count wins over the background flag, and only when
    // both are off does the request run on the calling thread.
    if (viewWaitRetries > 0) {
      // Wait for the view to be sized before doing the request.
      retryWhenViewSized(
          viewWaitRetries,
          ((Integer)
              AdServiceRegistry.getInstance().get(
                      FeatureFlags3.VIEW_WAIT_DELAY_MS)));
    } else if (((Boolean)
        AdServiceRegistry.getInstance().get(FeatureFlags3.EXECUTE_ON_BACKGROUND))) {
      // scheduleAdLoad posts back to executor, so the work passes through the background executor
      // and then executor before performAdRequest runs.
      backgroundExecutor.execute(
          this::scheduleAdLoad);
    } else {
      performAdRequest();
    }
  }

  /**
   * If the View is empty in any direction, retry after a delay.
   */
  public final void retryWhenViewSized(int retries, int delay) {
    // With retries at 0 the size check is skipped and the request goes out whatever the view's
    // size. Example: retries 3, delay 100 ms and a view that never sizes gives checks at about 0,
    // 100 and 200 ms, then a request at about 300 ms once retries reaches 0.
    if (retries > 0) {
      View view = viewRef.get();
      // A zero height or width alone is enough to retry, and a collected view uses up all the
      // retries before the request goes out.
      if (view == null || view.getHeight() == 0 || view.getWidth() == 0) {
        // The scheduler only times the delay; the retry itself is posted to executor so it runs
        // alongside the other request steps.
        scheduler.schedule(
            () ->
                executor.execute(
                    () ->
                        retryWhenViewSized(retries - 1, delay)),
            delay,
            TimeUnit.MILLISECONDS);
        return;
      }
    }
    performAdRequest();
  }

  public final void scheduleAdLoad() {
    executor.execute(this::performAdRequest);
  }

  public final void performAdRequest() {
    // Signals are read from the view only when the flag is set; otherwise null is passed on to the
    // builders.
    String signals =
        ((Boolean)
            AdServiceRegistry.getInstance().get(FeatureFlags3.COLLECT_VIEW_SIGNALS))
            ? cacheResult.getSignalProvider().getSignal(context, viewRef.get(), null)
            : null;
    // Because && binds tighter than ||, this reads as (fast-signals flag and skipSignals) or load
    // experiment off; either way the full request is built and delivered at once with
    // nonBlockingLoad false.
    if (((Boolean)
            AdServiceRegistry.getInstance().get(FeatureFlags3.ENABLE_FAST_SIGNALS))
            && adRequestParams
                .response
                .config
                .skipSignals
        || !((Boolean)
            Experiments.LOAD_EXPERIMENT.isEnabled())) {
      responseSink.deliver(
          requestBuilder.buildFull(
              adRequestParams, adSlotState, /* nonBlockingLoad= */ false, signals, null, adSlotState.requestedSlots));
      return;
    }
    if (((Boolean)
        Experiments.FIRST_REQUEST_EXPERIMENT.isEnabled())) {
      if (adSlotState.slotType == 1
          || adSlotState.slotType == 2
          || adSlotState.slotType == 5) {
        AdWebView adWebView = adRef.get();
      }
    }
    // Wraps an already completed null future in a SIGNAL_TIMEOUT_MS timeout run on scheduler, then
    // hands the outcome to AdRequestCallback, which gets this loader and the view signals, on
    // executor.
    FutureUtil.addCallback(
        FutureUtil.withTimeout(
            FutureWrapper.from(
                FutureUtil.immediateFuture(
                    /* result= */ null)),
            ((Long)
                AdServiceRegistry.getInstance().get(
                        FeatureFlags3.SIGNAL_TIMEOUT_MS)),
            TimeUnit.MILLISECONDS,
            scheduler),
        new AdRequestCallback(this, signals),
        executor);
  }

  @Override
  public final void requestAdsIfReady() {
    // Same precedence as in performAdRequest but gated by SIGNALS_EXPERIMENT; the direct path
    // delivers a signal request built from loadSlots.
    if (((Boolean)
            AdServiceRegistry.getInstance().get(FeatureFlags3.ENABLE_FAST_SIGNALS))
            && adRequestParams
                .response
                .config
                .skipSignals
        || !((Boolean)
            Experiments.SIGNALS_EXPERIMENT.isEnabled())) {
      responseSink.deliverSignal(
          requestBuilder.build(
              adRequestParams, adSlotState, adSlotState.loadSlots),
          ServiceLocator.getThreadPool().isTablet(context) ? 2 : 1);
      return;
    }

    // Any Throwable from signal collection is converted by ErrorConverter.convert on the utility
    // executor, so SignalsCallback on executor receives the converted value rather than the raw
    // failure.
    FutureUtil.addCallback(
        FutureUtil.catching(
            FutureWrapper.from(
                    signalCollector.collect()),
            Throwable.class,
            ErrorConverter.convert,
            AdExecutors.utilityExecutor),
        new SignalsCallback(this),
        executor);
  }

  /**
   * Synchronized so two calls cannot both see initialized as false. First call: two requests,
   * initialSlots then deferredSlots. Later calls: one non-blocking full request over
   * requestedSlots followed by deferredSlots.
   */
  @Override
  public final synchronized void loadAds() {
    List slots;

    if (initialized) {
      // Copy first so that addAll does not grow adSlotState.requestedSlots itself.
      slots = new ArrayList<>(adSlotState.requestedSlots);
      slots.addAll(adSlotState.deferredSlots);
      responseSink.deliver(
          requestBuilder.buildFull(
              adRequestParams, adSlotState, /* nonBlockingLoad= */ true, null, null, slots));
    } else {
      responseSink.deliver(
          requestBuilder.build(
              adRequestParams, adSlotState, adSlotState.initialSlots));
      responseSink.deliver(
          requestBuilder.build(
              adRequestParams, adSlotState, adSlotState.deferredSlots));
    }
    // Set after either branch, so the first-call path runs once per loader.
    initialized = true;
  }

  /**
   * Load and failure send no request; only open, close, events and signal errors lead to
   * deliveries.
   */
  @Override
  public final void onAdLoaded() {}

  @Override
  public final void onAdFailed() {}

  @Override
  public final void onAdOpened() {
    responseSink.deliver(
        requestBuilder.build(
            adRequestParams, adSlotState, adSlotState.openSlots));
  }

  @Override
  public final void onClosed() {
    responseSink.deliver(
        requestBuilder.build(
            adRequestParams, adSlotState, adSlotState.slotIds));
  }

  @Override
  public final void onEvent(
      VersionedService adListener, String event, String message) {
    // The built request depends only on the listener and signalSlots; the event name and message
    // do not reach it.
    responseSink.deliver(requestBuilder.buildSignal(
        adSlotState, adSlotState.signalSlots, adListener));
  }

  @Override
  public final void onLoaded() {}

  @Override
  public final void onSignalsReady(AdErrorParcel error) {
    // With this flag off the error is dropped and nothing is delivered.
    if (((Boolean)
        AdServiceRegistry.getInstance().get(FeatureFlags3.ENABLE_SIGNALS_ON_SLOT))) {
      // The list gets the fixed value 2, the error's code and errorSlots; error must be non-null
      // whenever the flag is on, since error.code is read.
      List errorList = RequestBuilder
          .buildErrorList(
              2,
              error.code,
              adSlotState.errorSlots);
      responseSink.deliver(requestBuilder.build(adRequestParams, adSlotState, errorList));
    }
  }
}
