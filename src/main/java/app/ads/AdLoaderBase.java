/*
 * Loads a format-7 ad and leaves building it to subclasses. loadAd checks threading and the unit
 * ID, refuses while loadingFuture is set, fills requestBuilder, and asks adRequestCreator for an
 * ad with buildAdFromRequest as the factory. AppOpenLoadCallback then receives the result on
 * executor. buildAdFromRequest wires listeners and calls the abstract buildAd. Both methods are
 * synchronized on the instance, and clearLoadingFuture reopens the loader for a new load.
 */
package app.ads;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import ads.client.AdServiceRegistry;
import app.common.Preconditions;
import ads.client.AdClickListener2;
import ads.client.AdRequestParcel;
import ads.client.AdSizeHolder;

public abstract class AdLoaderBase implements AdLoader {

    public final Context context;
    public final AppServices adConfig;
    public final AdRequestCreator adRequestCreator;
    public final AdPresenter dataProvider;
    public final Executor executor;
    public final AdRequestBuilder2 requestBuilder;
    public final VersionInfo adOptions;
    public final ViewGroup container;
    public final CuiMonitor listenerSet;
    /**
     * Set by loadAd and cleared by clearLoadingFuture. While it is non-null, loadAd returns false
     * without starting anything.
     */
    public ListenableFuture loadingFuture;

    public AdLoaderBase(Context context, Executor executor, AppServices adConfig, AdRequestCreator adRequestCreator, AdPresenter dataProvider, AdRequestBuilder2 requestBuilder, VersionInfo adOptions) {
        this.context = context;
        this.executor = executor;
        this.adConfig = adConfig;
        this.adRequestCreator = adRequestCreator;
        this.dataProvider = dataProvider;
        this.requestBuilder = requestBuilder;
        this.adOptions = adOptions;
        // One FrameLayout serves each loader and goes into the Schedule of every ad this loader
        // builds.
        container = new FrameLayout(context);
        listenerSet = adConfig.getCuiMonitor();
    }

    public static ExtensionBase buildAdFor(AdLoaderBase loader, LoadRequest request) {
        return loader.buildAdFromRequest(request);
    }

    public static void clearLoadingFuture(AdLoaderBase loader, ListenableFuture future) {
        // Unlike loadAd, this is not synchronized. Once it runs, the next loadAd call may start a
        // new request.
        loader.loadingFuture = null;
    }

    public static Executor getExecutor(AdLoaderBase loader) {
        return loader.executor;
    }

    public static CuiMonitor getListenerSet(AdLoaderBase loader) {
        return loader.listenerSet;
    }

    public static AdRequestCreator getAdRequestCreator(AdLoaderBase loader) {
        return loader.adRequestCreator;
    }

    public static AdPresenter getDataProvider(AdLoaderBase loader) {
        return loader.dataProvider;
    }

    @Override
    public final synchronized boolean loadAd(AdRequestParcel ad, String unitId, Marker2 verifier, LifecycleListener callback) {
        Request adapterInfo = AdapterFactory.createAdapterWithConfig(context, 7, 7, ad);
        // pattern is 1 only when both background-loading flags are true, and 0 otherwise.
        long pattern = ((Boolean) LoadFlags.backgroundLoading.getValue()).booleanValue()
                && ((Boolean) AdServiceRegistry.getInstance().get(FeatureFlags3.BACKGROUND_LOAD_ENABLED)).booleanValue()
                ? 1L : 0L;
        // Background loading needs both flags and a recent enough version; otherwise enforce the main thread.
        if (adOptions.clientVersion < ((Integer) AdServiceRegistry.getInstance().get(FeatureFlags3.MIN_BACKGROUND_LOAD_VERSION)).intValue()
                || pattern == 0) {
            Preconditions.checkMainThread("loadAd must be called on the main UI thread.");
        }
        if (unitId == null) {
            AdLog.error("Ad unit ID should not be null for app open ad.");
            // The caller gets false at once, while error code 6 reaches dataProvider later on
            // executor.
            executor.execute(() -> dataProvider.onResult(AdErrors.create(6, null, null)));
            return false;
        }
        // Because the method is synchronized, two threads cannot both pass this check and start
        // parallel loads.
        if (loadingFuture != null) return false;
        RequestInfo requestInfo = null;
        // Request info is built only when reporting is on and the creator already holds a request.
        // Otherwise the callback receives null.
        if (((Boolean) ReportingFlags.requestInfoEnabled.getValue()).booleanValue() && adRequestCreator.getAdRequest() != null) {
            requestInfo = ((RequestInfoSource) adRequestCreator.getAdRequest()).createRequestInfo();
            requestInfo.setFormat(7);
            requestInfo.setExtras(ad.extras);
        }
        DebugSettings.apply(context, ad.testRequest);
        // Test mode needs both the flag and ad.testRequest, and it is never switched off here.
        if (((Boolean) AdServiceRegistry.getInstance().get(FeatureFlags3.TEST_REQUEST_FLAG)).booleanValue() && ad.testRequest) {
            adConfig.getSettings().setTestMode(true);
        }
        requestBuilder.setAdUnitId(unitId);
        requestBuilder.setAdSize(AdSizeHolder.defaultSize());
        requestBuilder.setAdRequest(ad);
        MediaConfig config = requestBuilder.build();
        AppOpenRequest tokenConfig = new AppOpenRequest(null);
        tokenConfig.mediaConfig = config;
        // The creator calls buildAdFromRequest with the AppOpenRequest wrapped here. Its
        // mediaConfig carries the unit ID, the default size and the request.
        loadingFuture = adRequestCreator.requestAd(new TokenConfigPair(tokenConfig, null), request -> buildAdFromRequest(request), null);
        FutureUtil.addCallback(loadingFuture, new AppOpenLoadCallback(this, callback, requestInfo, adapterInfo, tokenConfig), executor);
        return true;
    }

    @Override
    public final boolean isLoading() {
        // The future is copied to a local so the null check and isDone test the same future even
        // if clearLoadingFuture runs meanwhile. A null or finished future gives false.
        Future future = loadingFuture;
        return future != null && !future.isDone();
    }

    public final synchronized ExtensionBase buildAdFromRequest(LoadRequest request) {
        // Any LoadRequest other than AppOpenRequest throws ClassCastException here.
        AppOpenRequest tokenConfig = (AppOpenRequest) request;
        // With the flag on, only load and failure listeners are added, bound to dataProvider
        // itself. With it off, a child presenter gets click, impression, ad-event, app-event, load
        // and failure listeners plus the adapter listener.
        if (((Boolean) AdServiceRegistry.getInstance().get(FeatureFlags3.SIMPLE_LISTENER_PATH)).booleanValue()) {
            Schedule scheduler = new Schedule(container);
            AdRequestBuilder3 signalConfig = new AdRequestBuilder3();
            signalConfig.setContext(context);
            signalConfig.setAdRequest(tokenConfig.mediaConfig);
            SessionContext fetchBuilder = signalConfig.build();
            ListenerSetBuilder callbacks = new ListenerSetBuilder();
            callbacks.addLoadListener(dataProvider, executor);
            callbacks.addFailureListener(dataProvider, executor);
            return buildAd(scheduler, fetchBuilder, callbacks.build());
        }
        AdPresenter presenter = AdPresenter.createChild(dataProvider);
        ListenerSetBuilder callbacks = new ListenerSetBuilder();
        callbacks.addClickListener(presenter, executor);
        callbacks.addImpressionListener(presenter, executor);
        callbacks.addAdEventListener(presenter, executor);
        callbacks.addAppEventListener(presenter, executor);
        callbacks.addLoadListener(presenter, executor);
        callbacks.addFailureListener(presenter, executor);
        callbacks.setAdapterListener(presenter);
        Schedule scheduler = new Schedule(container);
        AdRequestBuilder3 signalConfig = new AdRequestBuilder3();
        signalConfig.setContext(context);
        signalConfig.setAdRequest(tokenConfig.mediaConfig);
        return buildAd(scheduler, signalConfig.build(), callbacks.build());
    }

    public final void forwardEvent(AdClickListener2 eventName) {
        requestBuilder.setAppOptions(eventName);
    }

    /**
     * Subclasses create the ad from the container's schedule, the session context built from the
     * request's mediaConfig, and the assembled listener set.
     */
    public abstract ExtensionBase buildAd(Schedule schedule, SessionContext context, Priority priority);
}
