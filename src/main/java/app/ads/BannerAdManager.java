/*
 * Loads banner ads into a FrameLayout it creates and reports results to its listeners on a given
 * executor. loadAd checks the unit ID, any load already pending and feature flags, builds a media
 * config through the shared request builder, then assembles a loader whose callbacks and signals
 * point at this manager's collaborators. The returned future is kept in pendingFuture, which
 * isLoadInProgress reads to refuse overlapping loads; BannerLoadCallback receives the result, and
 * clearPending resets the field. The static accessors hand the collaborators to code that holds a
 * manager.
 */
package app.ads;

import ads.ServiceLocator;
import ads.core.DebugHelper;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import java.util.concurrent.Executor;
import ads.client.AdServiceRegistry;
import ads.client.AdSizeHolder;
import ads.client.FullScreenCallback;

public final class BannerAdManager implements BannerLoader {
    public final AdEventForwarder2 adListener;
    public final AdRequestBuilder2 adRequestBuilder;
    public CustomRenderedAdLoadedListener appEventListener;
    public final AppServices adLoaderFactory;
    public final Context context;
    public final ViewGroup container;
    public final Executor executor;
    public final PublisherListener fullScreenListener;
    public ListenableFuture pendingFuture;
    public final SignalsHelper signalsHelper;
    public final CuiMonitor timeoutHelper;
    public final ViewabilityHelper viewabilityHelper;

    /**
     * The signals and timeout helpers are read from appServices once here, and the ad size is set
     * on the request builder now so every later build carries it.
     */
    public BannerAdManager(Context context, Executor executor, AdSizeHolder adSizeHolder, AppServices appServices, AdEventForwarder2 adEventForwarder2, PublisherListener publisherListener, AdRequestBuilder2 adRequestBuilder2, ViewabilityHelper viewabilityHelper) {
        this.context = context;
        this.executor = executor;
        this.adLoaderFactory = appServices;
        this.adListener = adEventForwarder2;
        this.fullScreenListener = publisherListener;
        this.adRequestBuilder = adRequestBuilder2;
        this.signalsHelper = appServices.getSignalsHelper();
        this.timeoutHelper = appServices.getTimeoutHelper();
        this.container = new FrameLayout(context);
        this.viewabilityHelper = viewabilityHelper;
        adRequestBuilder2.setAdSize(adSizeHolder);
    }

    /**
     * Nulling pendingFuture makes isLoadInProgress report false, so the next loadAd is no longer
     * refused.
     */
    public static void clearPending(BannerAdManager manager, ListenableFuture listenableFuture) {
        manager.pendingFuture = null;
    }

    public static SignalsHelper getSignalsHelper(BannerAdManager manager) {
        return manager.signalsHelper;
    }

    public static CuiMonitor getTimeoutHelper(BannerAdManager manager) {
        return manager.timeoutHelper;
    }

    public static Executor getExecutor(BannerAdManager manager) {
        return manager.executor;
    }

    public static PublisherListener getFullScreenListener(BannerAdManager manager) {
        return manager.fullScreenListener;
    }

    public static AdEventForwarder2 getAdListener(BannerAdManager manager) {
        return manager.adListener;
    }

    public static ViewabilityHelper getViewabilityHelper(BannerAdManager manager) {
        return manager.viewabilityHelper;
    }

    public static ViewGroup getContainer(BannerAdManager manager) {
        return manager.container;
    }

    /**
     * Pushes the viewability helper's current state into the signals helper.
     */
    public final void refreshSignals() {
        this.signalsHelper.refresh(this.viewabilityHelper.getState());
    }

    /**
     * loadAd wraps the field's value at load time, so a listener set after a load has started does
     * not reach that load.
     */
    public final void setAppEventListener(CustomRenderedAdLoadedListener customRenderedAdLoadedListener) {
        this.appEventListener = customRenderedAdLoadedListener;
    }

    public final AdRequestBuilder2 getAdRequestBuilder() {
        return this.adRequestBuilder;
    }

    @Override
    public final boolean loadAd(final ads.client.Request request, String str, Marker2 marker2, final LifecycleListener lifecycleListener) {
        // The adapter request is made before any check and is handed to BannerLoadCallback once
        // the load starts.
        Request adapterRequest = AdapterFactory.createAdapterWithConfig(this.context, 7, 3, request);
        // A null unit ID fails on the executor, not on the caller's thread, and leaves
        // pendingFuture untouched.
        if (str == null) {
            AdLog.warn("Ad unit ID should not be null for banner ad.");
            this.executor.execute(() -> this.adListener.onAdFailedToLoad(AdErrorFactory.create(6, null, null)));
            return false;
        }
        // An overlapping load is refused with false and no listener call.
        if (isLoadInProgress()) {
            return false;
        }
        // Signals are only ever switched on here, and only when both the flag and request.enabled
        // are true; nothing in this method turns them off.
        if (((Boolean) AdServiceRegistry.getInstance().get(FeatureFlags3.SIGNALS_FLAG)).booleanValue() && request.enabled) {
            this.adLoaderFactory.getSignalsConfig().setEnabled(true);
        }
        // The unit ID and request must be on the builder before build, so the media config carries
        // them.
        this.adRequestBuilder.setAdUnitId(str);
        this.adRequestBuilder.setAdRequest(request);
        final MediaConfig mediaConfig = this.adRequestBuilder.build();
        // Unlike the null-ID case, this failure is delivered synchronously on the caller's thread,
        // and only when adListener is non-null.
        if (((Boolean) ConfigFlags.BANNER_DISABLED.get()).booleanValue() && this.adRequestBuilder.getAdSizeValue().disabled) {
            AdEventForwarder2 adEventForwarder2 = this.adListener;
            if (adEventForwarder2 != null) {
                adEventForwarder2.onAdFailedToLoad(AdErrorFactory.create(7, null, null));
            }
            return false;
        }
        LoaderBuilder loaderBuilder;
        Schedule schedule;
        // Both branches build the loader the same way except for callbacks: with the layout flag,
        // adListener is registered only as the ad and load listener, while otherwise it takes
        // every listener role and fullScreenListener is added as the publisher listener.
        if (((Boolean) AdServiceRegistry.getInstance().get(FeatureFlags3.LAYOUT_FLAG)).booleanValue()) {
            loaderBuilder = this.adLoaderFactory.getLoaderBuilder();
            AdRequestBuilder3 requestBuilder = new AdRequestBuilder3();
            requestBuilder.setContext(this.context);
            requestBuilder.setAdRequest(mediaConfig);
            loaderBuilder.setRequest(requestBuilder.build());
            CallbacksBuilder callbacksBuilder = new CallbacksBuilder();
            callbacksBuilder.withAdListener(this.adListener, this.executor);
            callbacksBuilder.withAdLoadListener(this.adListener, this.executor);
            loaderBuilder.setCallbacks(callbacksBuilder.build());
            loaderBuilder.setAppEventListener(new AppEventListenerAdapter(this.appEventListener));
            loaderBuilder.setStream(new StreamHolder(AdSettings2.EMPTY, null));
            loaderBuilder.setSignals(new SignalHolder(this.signalsHelper, this.viewabilityHelper));
            schedule = new Schedule(this.container);
        } else {
            loaderBuilder = this.adLoaderFactory.getLoaderBuilder();
            AdRequestBuilder3 requestBuilder = new AdRequestBuilder3();
            requestBuilder.setContext(this.context);
            requestBuilder.setAdRequest(mediaConfig);
            loaderBuilder.setRequest(requestBuilder.build());
            CallbacksBuilder callbacksBuilder = new CallbacksBuilder();
            callbacksBuilder.withAdListener(this.adListener, this.executor);
            callbacksBuilder.withAdEventListener(this.adListener, this.executor);
            callbacksBuilder.withPublisherListener(this.fullScreenListener, this.executor);
            callbacksBuilder.withAdClickListener(this.adListener, this.executor);
            callbacksBuilder.withAdImpressionListener(this.adListener, this.executor);
            callbacksBuilder.withAdMetadataListener(this.adListener, this.executor);
            callbacksBuilder.withAdCloseListener(this.adListener, this.executor);
            callbacksBuilder.withAdOpenListener(this.adListener, this.executor);
            callbacksBuilder.withAdLoadListener(this.adListener, this.executor);
            callbacksBuilder.withAdErrorListener(this.adListener, this.executor);
            loaderBuilder.setCallbacks(callbacksBuilder.build());
            loaderBuilder.setAppEventListener(new AppEventListenerAdapter(this.appEventListener));
            loaderBuilder.setStream(new StreamHolder(AdSettings2.EMPTY, null));
            loaderBuilder.setSignals(new SignalHolder(this.signalsHelper, this.viewabilityHelper));
            schedule = new Schedule(this.container);
        }
        loaderBuilder.setSchedule(schedule);
        final LoadHandle loadHandle = loaderBuilder.build();
        final MediaOptions mediaOptions;
        // Media options exist only when the monitoring flag is on; otherwise BannerLoadCallback
        // receives null.
        if (((Boolean) MonitoringFlags.V2_ENABLED.get()).booleanValue()) {
            mediaOptions = loadHandle.getMediaOptions();
            mediaOptions.setMode(3);
            mediaOptions.setExtras(request.extras);
        } else {
            mediaOptions = null;
        }
        CachedLoader cachedLoader = loadHandle.getCachedLoader();
        // Storing the future here is what makes isLoadInProgress true until the future completes
        // or clearPending runs.
        this.pendingFuture = cachedLoader.loadFromRenderer(cachedLoader.resolveInitial());
        // true means the load was started, not that it succeeded; the outcome arrives through the
        // callback on the executor.
        FutureUtil.addCallback(this.pendingFuture, new BannerLoadCallback(this, lifecycleListener, mediaOptions, adapterRequest, loadHandle), this.executor);
        return true;
    }

    public final ViewGroup getContainerView() {
        return this.container;
    }

    /**
     * Returns false when the container has no parent or its parent is not a View; otherwise
     * returns DebugHelper.isViewVisible for the parent and its context.
     */
    public final boolean isViewAttached() {
        ViewParent parent = this.container.getParent();
        if (parent instanceof View) {
            View view = (View) parent;
            ServiceLocator.getViewUtils();
            Context context = view.getContext();
            return DebugHelper.isViewVisible(view, context);
        }
        return false;
    }

    /**
     * The callback goes to fullScreenListener, which loadAd registers with the loader only when
     * the layout flag is off.
     */
    public final void setFullScreenListener(FullScreenCallback fullScreenCallback) {
        this.fullScreenListener.setListener(fullScreenCallback);
    }

    /**
     * The listener is registered with the signals helper on this manager's executor, not stored in
     * the adListener field.
     */
    public final void setAdListener(AdListener adListener) {
        this.signalsHelper.register(adListener, this.executor);
    }

    @Override
    public final boolean isLoadInProgress() {
        ListenableFuture listenableFuture = this.pendingFuture;
        return (listenableFuture == null || listenableFuture.isDone()) ? false : true;
    }
}
