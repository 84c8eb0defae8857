/*
 * Holds the configuration of an ad container view, such as its sizes, ad unit ID, orientation and
 * listeners, and forwards it to a remote ad service proxy kept in pendingDeps. The proxy is null
 * until the first loadAd call, which checks that sizes and unit ID are set, creates the proxy and
 * passes it the listeners stored so far. It then adds the proxy's view to the container and sends
 * the request. Most setters store their value locally and, once the proxy exists, also push it to
 * the proxy straight away. Each remote call catches RemoteException, logs it and returns a
 * fallback or nothing instead of throwing.
 */
package ads.client;

import android.content.Context;
import android.os.RemoteException;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

import app.ads.ObjectUnwrapper;
import app.ads.ObjectWrapper;
import appevents.AppEventListener;
import adsapi.AdMetadataListener;
import adsapi.AdSize;
import adcore.ResponseInfo;
import adcore.VideoControllerListener;
import adsapi.VideoControllerHolder;
import adsapi.VideoOptions;
import app.ads.AdExperiments;
import app.ads.AdLog;
import app.ads.CallbackHolder;
import app.ads.AdUtils2;
import app.ads.AppEventForwarder;
import app.ads.FeatureFlags3;
import app.ads.Flag;

public final class AdManagerProvider {
    public final ViewGroup container;
    public final AdConfig config;
    public AdSize[] adSizes;
    public String adUnitId;
    public int orientation;
    public AdClickListener adClickListener;
    public AdServiceProxy pendingDeps;
    public final AtomicBoolean destroyed;
    public boolean testMode;
    public AdMetadataListener adMetadataListener;
    public final VideoControllerHolder videoOptions;
    public final AdStateListener stateListener;
    public final CallbackHolder tracker;
    public VideoControllerListener videoControllerListener;
    public AppEventListener appEventListener;
    public VideoOptions adListener;

    public AdManagerProvider(ViewGroup group, int orientation) {
        this(group, null, false, AdConfig.DEFAULT, null, orientation);
    }

    /**
     * Assigns the final fields before any XML parsing, so the early return on a parse error still
     * leaves a usable object. When attrs is null, sizes and unit ID stay null and must be set
     * through setAdSize and setAdUnitId before loadAd.
     */
    public AdManagerProvider(ViewGroup group, AttributeSet attrs, boolean multipleSizes, AdConfig adConfig, AdServiceProxy remoteService, int orientation) {
        this.pendingDeps = null;
        this.videoOptions = new VideoControllerHolder();
        this.stateListener = new AdStateListenerImpl(this);
        this.tracker = new CallbackHolder();
        this.container = group;
        this.config = adConfig;
        this.destroyed = new AtomicBoolean(false);
        this.orientation = orientation;
        if(attrs != null) {
            Context context = group.getContext();
            try {
                AdAttributesParser parser = new AdAttributesParser(context, attrs);
                this.adSizes = parser.parseAdSizes(multipleSizes);
                this.adUnitId = parser.parseAdUnitId();
            }
            catch(IllegalArgumentException e) {
                // If parseAdSizes threw, adSizes stays null; if only parseAdUnitId threw, the
                // sizes are already kept. In both cases an error placeholder view is added and
                // edit-mode preview is skipped.
                AdUtils2 adUtils = AdServiceLocator.getAdUtils();
                adUtils.addErrorViewWithLog(group, new AdSizeHolder(context, AdSize.ERROR_SIZE), e.getMessage(), e.getMessage());
                return;
            }
            // In the layout editor, a labelled placeholder sized by the first parsed size is shown
            // instead of a real ad. This relies on the parser having returned at least one size.
            if(group.isInEditMode()) {
                AdUtils2 adUtils = AdServiceLocator.getAdUtils();
                AdSize firstSize = this.adSizes[0];
                int currentOrientation = this.orientation;
                AdSizeHolder adSizeHolder;
                if(firstSize.equals(AdSize.FLUID)) {
                    adSizeHolder = AdSizeHolder.createFluid();
                }
                else {
                    adSizeHolder = new AdSizeHolder(context, firstSize);
                    adSizeHolder.orientationFlag = hasOrientationFlag(currentOrientation);
                }
                adUtils.addAdsByGoogleView(group, adSizeHolder, "Ads by Google");
            }
        }
    }

    public static VideoControllerHolder videoOptionsOf(AdManagerProvider provider) {
        return provider.videoOptions;
    }

    /**
     * Only the exact value 1 gives true; 0, 2 or any other value gives false.
     */
    public static boolean hasOrientationFlag(int orientation) {
        return orientation == 1;
    }

    // A fluid size among the requested ones takes precedence over all others.
    public static AdSizeHolder buildAdSizeHolder(Context context, AdSize[] sizes, int orientation) {
        for(AdSize size : sizes) {
            if(size.equals(AdSize.FLUID)) {
                return AdSizeHolder.createFluid();
            }
        }
        AdSizeHolder adSizeHolder = new AdSizeHolder(context, sizes);
        adSizeHolder.orientationFlag = hasOrientationFlag(orientation);
        return adSizeHolder;
    }

    /**
     * Only forwards to the proxy if one exists. pendingDeps is not cleared, so later calls still
     * reach the same proxy.
     */
    public final void destroy() {
        try {
            AdServiceProxy service = this.pendingDeps;
            if(service != null) {
                service.destroy();
            }
        }
        catch(RemoteException e) {
            AdLog.error("#007 Could not call remote method.", e);
        }
    }

    /**
     * Once a unit ID is known it is returned without a remote call. If the proxy answers null, the
     * next call asks again.
     */
    public final String getAdUnitId() {
        if(this.adUnitId == null) {
            AdServiceProxy service = this.pendingDeps;
            if(service != null) {
                try {
                    this.adUnitId = service.getAdUnitId();
                }
                catch(RemoteException e) {
                    AdLog.error("#007 Could not call remote method.", e);
                }
            }
        }
        return this.adUnitId;
    }

    public final VideoOptions getAdListener() {
        return this.adListener;
    }

    public final AdMetadataListener getAdMetadataListener() {
        return this.adMetadataListener;
    }

    public final AppEventListener getAppEventListener() {
        return this.appEventListener;
    }

    public final VideoControllerListener getVideoControllerListener() {
        return this.videoControllerListener;
    }

    /**
     * Prefers the size the proxy reports, rebuilt from its width, height and format. With no
     * proxy, a null reply or a remote failure, it falls back to the first requested size, or null
     * if no sizes were ever set.
     */
    public final AdSize getAdSize() {
        try {
            AdServiceProxy service = this.pendingDeps;
            if(service != null) {
                AdSizeHolder adSizeHolder = service.getAdSize();
                if(adSizeHolder != null) {
                    return AdSize.create(adSizeHolder.width, adSizeHolder.height, adSizeHolder.format);
                }
            }
        }
        catch(RemoteException e) {
            AdLog.error("#007 Could not call remote method.", e);
        }
        AdSize[] sizes = this.adSizes;
        if(sizes != null) {
            return sizes[0];
        }
        return null;
    }

    public final AdSize[] getAdSizes() {
        return this.adSizes;
    }

    /**
     * Returns null both when no ad has been loaded yet and when the remote call fails.
     */
    public final VideoController getVideoController() {
        AdServiceProxy service = this.pendingDeps;
        if(service != null) {
            try {
                return service.getVideoController();
            }
            catch(RemoteException e) {
                AdLog.error("#007 Could not call remote method.", e);
                return null;
            }
        }
        return null;
    }

    public final VideoControllerHolder getVideoOptions() {
        return this.videoOptions;
    }

    /**
     * ResponseInfo.from receives null when there is no proxy or the remote call failed.
     */
    public final ResponseInfo getResponseInfo() {
        AdViewHolder adViewHolder = null;
        try {
            AdServiceProxy service = this.pendingDeps;
            if(service != null) {
                adViewHolder = service.getAdViewHolder();
            }
        }
        catch(RemoteException e) {
            AdLog.error("#007 Could not call remote method.", e);
        }
        return ResponseInfo.from(adViewHolder);
    }

    /**
     * Only the first call builds and wires the proxy; later calls reuse it and only send a new
     * request. Without a proxy, a missing size or unit ID throws IllegalStateException rather than
     * being logged.
     */
    public final void loadAd(AdRequest adRequest) {
        AdServiceProxy service;
        try {
            if(this.pendingDeps == null) {
                if(this.adSizes == null || this.adUnitId == null) {
                    throw new IllegalStateException("The ad size and ad unit ID must be set before loadAd is called.");
                }
                Context context = this.container.getContext();
                AdSizeHolder adSizeHolder = buildAdSizeHolder(context, this.adSizes, this.orientation);
                Object createdAd;
                // A holder with format "search_v2" selects the search loader; every other format,
                // fluid included, uses the banner loader, which also receives the shared tracker.
                if("search_v2".equals(adSizeHolder.format)) {
                    createdAd = new SearchAdLoader(AdServiceLocator.getBackend(), context, adSizeHolder, this.adUnitId).createAd(context, false);
                }
                else {
                    createdAd = new BannerAdLoader(AdServiceLocator.getBackend(), context, adSizeHolder, this.adUnitId, this.tracker).createAd(context, false);
                }
                this.pendingDeps = (AdServiceProxy)createdAd;
                // Listeners set before loading are handed over here, so their setters need no
                // proxy. The metadata forwarder is installed even when adMetadataListener is null,
                // because ForwardingAdListener ignores results in that case.
                this.pendingDeps.setAdEventListener(new AdStateCallback(this.stateListener));
                if(this.adClickListener != null) {
                    this.pendingDeps.setAdClickHandler(new AdClickListenerAdapter(this.adClickListener));
                }
                if(this.appEventListener != null) {
                    this.pendingDeps.setAdStateHolder(new AppEventForwarder(this.appEventListener));
                }
                if(this.adListener != null) {
                    this.pendingDeps.setAdListenerAdapter(new AdListenerAdapter(this.adListener));
                }
                this.pendingDeps.setAdCallbackHolder(new ForwardingAdListener(this.adMetadataListener));
                this.pendingDeps.setManualImpressionsEnabled(this.testMode);
                AdServiceProxy createdService = this.pendingDeps;
                if(createdService != null) {
                    try {
                        ObjectWrapper viewWrapper = createdService.getViewWrapper();
                        if(viewWrapper != null) {
                            // With both the experiment and the flag on, adding the view is posted
                            // to the main handler, so it happens later on the main thread.
                            // Otherwise the view is added at once on the calling thread.
                            if((Boolean)AdExperiments.mainThreadRendering.isEnabled()) {
                                Flag flag = FeatureFlags3.MAIN_THREAD_ADD_VIEW;
                                if((Boolean)AdServiceRegistry.getInstance().get(flag)) {
                                    AdUtils2.mainHandler.post(() -> container.addView((View)ObjectUnwrapper.unwrap(viewWrapper)));
                                }
                                else {
                                    container.addView((View)ObjectUnwrapper.unwrap(viewWrapper));
                                }
                            }
                            else {
                                container.addView((View)ObjectUnwrapper.unwrap(viewWrapper));
                            }
                        }
                    }
                    catch(RemoteException e) {
                        AdLog.error("#007 Could not call remote method.", e);
                    }
                }
            }
            service = this.pendingDeps;
        }
        catch(RemoteException e) {
            AdLog.error("#007 Could not call remote method.", e);
            return;
        }
        Objects.requireNonNull(service);
        try {
            // The config turns the public AdRequest into the service's request form, using the
            // container's context.
            service.loadAd(this.config.buildRequest(this.container.getContext(), adRequest));
        }
        catch(RemoteException e) {
            AdLog.error("#007 Could not call remote method.", e);
        }
    }

    public final void pause() {
        try {
            AdServiceProxy service = this.pendingDeps;
            if(service != null) {
                service.pause();
            }
        }
        catch(RemoteException e) {
            AdLog.error("#007 Could not call remote method.", e);
        }
    }

    public final void resume() {
        try {
            AdServiceProxy service = this.pendingDeps;
            if(service != null) {
                service.resume();
            }
        }
        catch(RemoteException e) {
            AdLog.error("#007 Could not call remote method.", e);
        }
    }

    /**
     * The listener is stored even without a proxy so that loadAd can install it later. Passing
     * null sends a null adapter, which removes the handler from an existing proxy.
     */
    public final void setAdClickListener(AdClickListener listener) {
        try {
            this.adClickListener = listener;
            AdServiceProxy service = this.pendingDeps;
            if(service != null) {
                AdClickListenerAdapter adapter = listener == null ? null : new AdClickListenerAdapter(listener);
                service.setAdClickHandler(adapter);
            }
        }
        catch(RemoteException e) {
            AdLog.error("#007 Could not call remote method.", e);
        }
    }

    /**
     * The stored value is used by loadAd. A null listener is sent to an existing proxy as a null
     * adapter.
     */
    public final void setAdListener(VideoOptions listener) {
        this.adListener = listener;
        try {
            AdServiceProxy service = this.pendingDeps;
            if(service != null) {
                service.setAdListenerAdapter((listener == null ? null : new AdListenerAdapter(listener)));
            }
        }
        catch(RemoteException e) {
            AdLog.error("#007 Could not call remote method.", e);
        }
    }

    /**
     * Unlike the other listener setters, this always sends a wrapper, even for null, which then
     * forwards nothing.
     */
    public final void setAdMetadataListener(AdMetadataListener listener) {
        try {
            this.adMetadataListener = listener;
            AdServiceProxy service = this.pendingDeps;
            if(service != null) {
                service.setAdCallbackHolder(new ForwardingAdListener(listener));
            }
        }
        catch(RemoteException e) {
            AdLog.error("#007 Could not call remote method.", e);
        }
    }

    /**
     * May succeed only once. A size parsed from XML attributes in the constructor already counts,
     * so a later call throws. setAdSizes has no such check and can replace the sizes any number of
     * times.
     */
    public final void setAdSize(AdSize... sizes) {
        if(this.adSizes != null) {
            throw new IllegalStateException("The ad size can only be set once on AdView.");
        }
        this.setAdSizes(sizes);
    }

    public final void setAdSizes(AdSize... sizes) {
        this.adSizes = sizes;
        try {
            AdServiceProxy service = this.pendingDeps;
            if(service != null) {
                // The holder is rebuilt with the same fluid precedence and orientation rule that
                // loadAd uses.
                service.setAdSize(buildAdSizeHolder(this.container.getContext(), this.adSizes, this.orientation));
            }
        }
        catch(RemoteException e) {
            AdLog.error("#007 Could not call remote method.", e);
        }
        // The container is re-laid out even if the remote update failed, because the local sizes
        // changed anyway.
        this.container.requestLayout();
    }

    /**
     * A unit ID parsed from XML attributes also blocks this. The value is kept only locally and is
     * not sent to an existing proxy.
     */
    public final void setAdUnitId(String adUnitId) {
        if(this.adUnitId != null) {
            throw new IllegalStateException("The ad unit ID can only be set once on AdView.");
        }
        this.adUnitId = adUnitId;
    }

    public final void setAppEventListener(AppEventListener listener) {
        try {
            this.appEventListener = listener;
            AdServiceProxy service = this.pendingDeps;
            if(service != null) {
                AppEventForwarder parcel = listener == null ? null : new AppEventForwarder(listener);
                service.setAdStateHolder(parcel);
            }
        }
        catch(RemoteException e) {
            AdLog.error("#007 Could not call remote method.", e);
        }
    }

    /**
     * The flag is kept in testMode so that loadAd can apply it to a proxy created later.
     */
    public final void setManualImpressionsEnabled(boolean enabled) {
        this.testMode = enabled;
        try {
            AdServiceProxy service = this.pendingDeps;
            if(service != null) {
                service.setManualImpressionsEnabled(enabled);
            }
        }
        catch(RemoteException e) {
            AdLog.error("#007 Could not call remote method.", e);
        }
    }

    /**
     * Nothing is sent to the proxy. The listener becomes the delegate of the state listener, which
     * loadAd already attaches to the proxy's ad events.
     */
    public final void setVideoControllerListener(VideoControllerListener listener) {
        this.videoControllerListener = listener;
        this.stateListener.setDelegate(listener);
    }
}
