/*
 * Hosts one ad creative in a JavaScript-enabled WebView and keeps the ad's host-side state beside
 * it. Gmsg handler registration and overlay requests pass straight to the AdWebViewClient built in
 * the constructor. Events travel the other way through sendToCreative, which posts a window
 * message on the main thread. Loading ends in onUpdate, which completes loadFuture and tells the
 * signal listener. Teardown runs destroy first (blank page, detached) and destroyAdView later, and
 * each is guarded so a repeat call does nothing. Most other members are plain getters and setters
 * over mutable public fields, with no synchronization of their own.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.content.MutableContextWrapper;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.webkit.WebView;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

import ad.overlay.OverlayParcel;
import ads.ServiceBundle;
import ads.SignalListener;
import ads.core.AdIdInterface;
import app.util.Filter;

/**
 * The ad web view: an android.webkit.WebView showing one ad's creative (made by
 * com.google.android.gms.internal.ads.XJC2_2 for WebViewInitializer); its load listener hears when
 * it has loaded and when its renderer is gone. Its client
 * (AdWebViewClient, its ad state) takes the creative's gmsgs; events go back to the creative as
 * window messages. It also holds what its host knows of the ad: size configuration, version,
 * response and configuration, counters, precaches and video controller.
 */
public class AdWebViewImpl extends WebView implements AdWebView {
    /**
     * The context the WebView was built on. attachContext swaps its base, so getActivity and
     * getApplicationContext follow whatever was attached last rather than the constructor's
     * context.
     */
    public final MutableContextWrapper contextWrapper;
    public final String label;
    public final CacheResult cacheResult;
    public final VersionInfo versionInfo;
    public final ServiceBundle serviceBundle;
    public final AdConfiguration adInfo;
    public final SignalListener signalListener;
    public final AdWebViewClient client;
    public final DeprecatedFlagStore flagStore = new DeprecatedFlagStore(new FlagBackend());
    /**
     * Stamped with SystemClock.elapsedRealtime() when the view is constructed. That is a monotonic
     * time since boot, so it does not jump when the wall clock changes.
     */
    public final FlagEntry loadTick = new FlagEntry(SystemClock.elapsedRealtime(), "load", null);
    /**
     * Keyed precache listeners. A second setPrecacheListener with the same key replaces the first,
     * and a missing key reads back as null; the HashMap is not thread-safe.
     */
    public final Map<String, PrecacheListener> precacheListeners = new HashMap<>();
    /**
     * Completed by onUpdate with this view. resetAd clears loaded but leaves this future as it is.
     */
    public final ResultFuture loadFuture = new ResultFuture();
    public Config config;
    public AdRequest adRequest;
    public AdResponse adResponse;
    public EventListener2 adEventListener;
    public SignalCollector2 adOptions;
    public ObjectWrapper overlayListener;
    public AdPolicy adPolicy;
    public com.google.android.gms.ads.internal.overlay.AdOverlay adOverlay;
    public com.google.android.gms.ads.internal.overlay.AdOverlay overlayCallback;
    public VideoPlaybackController videoPlaybackController;
    public Bundle adMetadata;
    /**
     * Written by setVisible and onVisibilityChanged. The tracker result in
     * onResult(CallbackResult) is forwarded to the creative but does not change this field.
     */
    public boolean visible;
    public long visibilityChangedAt;
    public boolean loaded;
    /**
     * destroy sets detached when it requests the blank page; only destroyAdView sets destroyed,
     * when the WebView itself is released. sendToCreative checks destroyed alone, so messages
     * still go out between the two steps.
     */
    public boolean detached;
    public boolean destroyed;
    public boolean preloaded;
    public boolean shown;
    public boolean suppressed;
    public boolean impressed;
    public int adType;
    /**
     * reset zeroes retryCount, requestCount and adCount, but slotCount and adType keep their
     * values.
     */
    public int adCount;
    public int retryCount;
    public int slotCount;
    public int requestCount;

    public AdWebViewImpl(Context context, Config config, String label, CacheResult cacheResult, VersionInfo versionInfo,
            ServiceBundle serviceBundle, AdResponse adResponse, AdConfiguration adInfo, SignalListener signalListener) {
        // Wraps the caller's context so attachContext can replace the base later without
        // rebuilding the view.
        this(new MutableContextWrapper(context), config, label, cacheResult, versionInfo, serviceBundle, adResponse, adInfo,
                signalListener);
    }

    private AdWebViewImpl(MutableContextWrapper context, Config config, String label, CacheResult cacheResult,
            VersionInfo versionInfo, ServiceBundle serviceBundle, AdResponse adResponse, AdConfiguration adInfo,
            SignalListener signalListener) {
        super(context);
        this.contextWrapper = context;
        this.config = config;
        this.label = label;
        this.cacheResult = cacheResult;
        this.versionInfo = versionInfo;
        this.serviceBundle = serviceBundle;
        this.adResponse = adResponse;
        this.adInfo = adInfo;
        this.signalListener = signalListener;
        // JavaScript must be on for the creative to send its gmsgs and to run the postMessage
        // scripts that sendToCreative evaluates.
        getSettings().setJavaScriptEnabled(true);
        this.client = new AdWebViewClient(this, null, true);
        // The client is installed before any page is loaded, so even the first load goes through
        // it.
        setWebViewClient(this.client);
    }

    // The creative's gmsgs and the events sent back to it.

    @Override
    public void setJavascriptListener(String eventName, GmsgHandler jsEvent) {
        client.addGmsgHandler(eventName, jsEvent);
    }

    @Override
    public void removeJsEvent(String eventName, GmsgHandler jsEvent) {
        client.removeGmsgHandler(eventName, jsEvent);
    }

    /** Drops the handlers of the gmsg that the filter matches. */
    @Override
    public void addCallback(String eventName, Filter jsEvent) {
        client.removeGmsgHandlers(eventName, jsEvent);
    }

    @Override
    public void dispatchEvent(String event, Map params) {
        // JSONObject turns the raw map into JSON. For example, a map holding visible=true becomes
        // {"visible":true} as the data part.
        onEvent(event, new JSONObject(params));
    }

    @Override
    public void onEvent(String event, JSONObject data) {
        // The event name is quoted into a JSON string literal, while data goes in as the text of a
        // JSON object.
        sendToCreative(JSONObject.quote(event), data.toString());
    }

    @Override
    public void onMessage(String user, String message) {
        // Both parts are quoted, so onMessage("u", "hi") produces
        // window.postMessage({"event":"u","data":"hi"}, "*"). quote also escapes any quote marks
        // inside the text, so the script stays well-formed.
        sendToCreative(JSONObject.quote(user), JSONObject.quote(message));
    }

    /** Posts {event, data} to the creative's window; evaluated on the main thread. */
    final void sendToCreative(String quotedEvent, String jsonData) {
        // Nothing is sent once the WebView has been released.
        if (destroyed) {
            return;
        }
        // Both arguments are pasted in as they are, so they must already be valid JSON
        // expressions. The target origin "*" lets a page of any origin in the view receive the
        // message.
        String script = "window.postMessage({\"event\":" + quotedEvent + ",\"data\":" + jsonData + "}, \"*\");";
        // evaluateJavascript has to run on the UI thread. destroyed is checked again inside the
        // post because destroyAdView may run between posting and execution, and a released WebView
        // must not be used.
        AdUtils2.mainHandler.post(() -> {
            if (!destroyed) {
                evaluateJavascript(script, null);
            }
        });
    }

    @Override
    public void onFailure(String userData) {
        AdLog.warn("Ad web view event failed: " + userData);
    }

    /** Loads the HTML with its base URL (the callers' form of loading an ad's content). */
    @Override
    public void postMessage(String event, String data, String originUrl) {
        // The first argument is used as the base URL and the second as the HTML. originUrl becomes
        // the history URL of the load.
        loadDataWithBaseURL(event, data, "text/html", "UTF-8", originUrl);
    }

    // Overlays the client opens for the creative (EventCallback2).

    @Override
    public void onRequestFinished(AdIdInterface adId, ClickTracker clickTracker, CallContext context,
            ConversionTracker conversionTracker, String sessionId, String trackingId, int overlayType) {
        // The overlay methods are straight pass-throughs: the client opens the overlay, and the
        // view keeps no state of its own for it.
        client.openCustomOverlay(adId, clickTracker, context, conversionTracker, sessionId, trackingId, overlayType);
    }

    @Override
    public void onLoadStatus(boolean customClose, int orientation, boolean withCallback) {
        client.openOverlayInternal(customClose, orientation, withCallback);
    }

    @Override
    public void onError(boolean customClose, int orientation, String html, String url, boolean withCallback) {
        client.openOverlayAndClose(customClose, orientation, html, url, withCallback);
    }

    @Override
    public void onStatusChanged(boolean customClose, int orientation, String url, boolean withCallback) {
        client.openOverlayWithUrl(customClose, orientation, url, withCallback);
    }

    @Override
    public void onResult(OverlayParcel event, boolean withCallback) {
        client.openIntent(event, withCallback);
    }

    // Load, visibility and life cycle.

    /** Marks the ad loaded; the client calls it once the page is ready. */
    @Override
    public void onUpdate() {
        // loaded is set before the future completes, so a listener of loadFuture already sees
        // isLoaded() return true.
        loaded = true;
        loadFuture.set(this);
        // The signal listener is optional and may be null here and in shouldOverride.
        if (signalListener != null) {
            signalListener.onLoaded();
        }
    }

    @Override
    public boolean isLoaded() {
        return loaded;
    }

    @Override
    public ListenableFuture getAdLoader() {
        return loadFuture;
    }

    @Override
    public void refresh() {
        // This only schedules a redraw; the page is not reloaded.
        invalidate();
    }

    @Override
    public void startLoading() {
        // Counts load starts until reset zeroes the count again.
        requestCount++;
    }

    /** Destroying starts with a blank page; the view itself is destroyed once that has loaded (isDetached). */
    @Override
    public void destroy() {
        // A second call does nothing, and so does a call after the renderer was lost.
        if (detached || destroyed) {
            return;
        }
        detached = true;
        // The client is reset first and the page is then replaced by about:blank. The WebView
        // stays alive until destroyAdView runs.
        client.reset();
        loadUrl("about:blank");
    }

    @Override
    public boolean isDetached() {
        return detached;
    }

    @Override
    public void destroyAdView() {
        if (destroyed) {
            return;
        }
        // The flag is set before super.destroy(), so a repeat call and the main-thread post in
        // sendToCreative both see it.
        destroyed = true;
        super.destroy();
    }

    @Override
    public boolean isDestroyed() {
        return destroyed;
    }

    /** A gone renderer takes the view with it; the app goes on. */
    @Override
    public boolean shouldOverride(boolean didCrash, int rendererPriority) {
        // The WebView is released directly, skipping the about:blank step, because its renderer no
        // longer exists. The listener then hears onError.
        destroyAdView();
        if (signalListener != null) {
            signalListener.onError();
        }
        // Returning true reports the lost renderer as handled.
        return true;
    }

    @Override
    public void cleanup() {
        client.reset();
    }

    @Override
    public void reset() {
        retryCount = 0;
        requestCount = 0;
        adCount = 0;
    }

    @Override
    public void resetAd() {
        // Clears the load and visibility flags. The counters, loadFuture and the bound request and
        // response stay as they are.
        loaded = false;
        visible = false;
        shown = false;
    }

    @Override
    public void attachContext(Context context) {
        // Later getActivity calls return this context if it is an Activity.
        contextWrapper.setBaseContext(context);
    }

    @Override
    public Activity getActivity() {
        Context base = contextWrapper.getBaseContext();
        // Null while the base is an application context or any other context that is not an
        // Activity.
        return base instanceof Activity ? (Activity) base : null;
    }

    @Override
    public Context getApplicationContext() {
        return contextWrapper.getApplicationContext();
    }

    @Override
    public boolean isAttached() {
        // Reports window attachment from the View itself, which is separate from the detached flag
        // that destroy sets.
        return isAttachedToWindow();
    }

    @Override
    public void pauseUpdates() {
        onPause();
    }

    @Override
    public void setPaused(boolean paused) {
        if (paused) {
            onPause();
        } else {
            onResume();
        }
    }

    @Override
    public boolean isVisible() {
        return visible;
    }

    @Override
    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    @Override
    public void setAdVisibility(int visibility) {
        setVisibility(visibility);
    }

    @Override
    public void onVisibilityChanged(boolean visible, long timestamp) {
        // Records the change without telling the creative. onResult(CallbackResult) is the path
        // that sends onVisibilityChanged to it.
        this.visible = visible;
        this.visibilityChangedAt = timestamp;
    }

    /** The view's on-screen visibility, as its tracker sees it, told to the creative. */
    @Override
    public void onResult(CallbackResult result) {
        Map params = new HashMap();
        // result.success is sent as the visible value; a success of true gives the data
        // {"visible":true}.
        params.put("visible", result.success);
        dispatchEvent("onVisibilityChanged", params);
    }

    @Override
    public void notifyEnded() {
        dispatchEvent("onVideoEnded", new HashMap());
    }

    @Override
    public void setOrientation(int orientation) {
        Activity activity = getActivity();
        // Without an activity the orientation request is silently dropped.
        if (activity != null) {
            activity.setRequestedOrientation(orientation);
        }
    }

    // Clicks and impressions.

    @Override
    public void onAdClicked() {
        client.notifyAdClicked();
    }

    /** As the click callback (Callback) the view takes a click the same way. */
    @Override
    public void onEvent() {
        onAdClicked();
    }

    @Override
    public void onImpression() {
        // onImpression and onAdImpression both only set impressed; nothing is sent to the creative
        // or to any listener.
        impressed = true;
    }

    @Override
    public void onAdImpression() {
        impressed = true;
    }

    // What the view holds.

    @Override
    public View getView() {
        return this;
    }

    @Override
    public WebView getWebView() {
        return this;
    }

    @Override
    public AdWebView2 getAdState() {
        return client;
    }

    @Override
    public Config config() {
        return config;
    }

    @Override
    public void setAdCallback(Config config) {
        this.config = config;
    }

    @Override
    public String getDayLabel() {
        return label;
    }

    @Override
    public CacheResult getCacheResult() {
        return cacheResult;
    }

    @Override
    public ClickUrlDecorator getClickDecorator() {
        return null;
    }

    @Override
    public VersionInfo getVersionInfo() {
        return versionInfo;
    }

    @Override
    public ServiceBundle getServiceBundle() {
        return serviceBundle;
    }

    @Override
    public AdConfiguration getAdInfo() {
        return adInfo;
    }

    @Override
    public void bindListeners(AdRequest adRequest, AdResponse adResponse) {
        this.adRequest = adRequest;
        this.adResponse = adResponse;
    }

    @Override
    public AdRequest getAdRequest() {
        return adRequest;
    }

    @Override
    public AdResponse getAdResponse() {
        return adResponse;
    }

    @Override
    public DeprecatedFlagStore getDeprecatedFlagStore() {
        return flagStore;
    }

    @Override
    public FlagEntry getFlagEntry() {
        return loadTick;
    }

    @Override
    public String getAdUnitId() {
        // Null when the view was built without an AdConfiguration. getAdUnitPath returns the same
        // value.
        return adInfo == null ? null : adInfo.id;
    }

    @Override
    public String getAdUnitPath() {
        return getAdUnitId();
    }

    @Override
    public void setAdListener(EventListener2 adEventListener) {
        this.adEventListener = adEventListener;
    }

    @Override
    public EventListener2 getAdEventListener() {
        return adEventListener;
    }

    @Override
    public void setAdMetadata(SignalCollector2 adSignalCollector) {
        this.adOptions = adSignalCollector;
    }

    @Override
    public SignalCollector2 getAdOptions() {
        return adOptions;
    }

    @Override
    public void onData(String type, Bundle data) {
        this.adMetadata = data;
    }

    @Override
    public void setAdListenerChain(ObjectWrapper shareDelegate) {
        this.overlayListener = shareDelegate;
    }

    @Override
    public ObjectWrapper getOverlayListener() {
        return overlayListener;
    }

    @Override
    public void setAdPolicy(AdPolicy adPolicy) {
        this.adPolicy = adPolicy;
    }

    @Override
    public void setOverlayListener(com.google.android.gms.ads.internal.overlay.AdOverlay overlay) {
        this.adOverlay = overlay;
    }

    @Override
    public com.google.android.gms.ads.internal.overlay.AdOverlay getAdOverlay() {
        return adOverlay;
    }

    /** Shown in an overlay. */
    @Override
    public boolean isExpanded() {
        return adOverlay != null;
    }

    @Override
    public void setOverlayDelegate(com.google.android.gms.ads.internal.overlay.AdOverlay overlayDelegate) {
        this.overlayCallback = overlayDelegate;
    }

    @Override
    public com.google.android.gms.ads.internal.overlay.AdOverlay getOverlayCallback() {
        return overlayCallback;
    }

    @Override
    public void setVideoPlaybackController(VideoPlaybackController controller) {
        this.videoPlaybackController = controller;
    }

    @Override
    public VideoPlaybackController getVideoPlaybackController() {
        return videoPlaybackController;
    }

    @Override
    public PrecacheListener getPrecacheListener(String key) {
        return precacheListeners.get(key);
    }

    @Override
    public void setPrecacheListener(String key, PrecacheListener listener) {
        precacheListeners.put(key, listener);
    }

    @Override
    public void setMuted(boolean muted) {
        // Muting is handled by the client, not by this view.
        client.setMuted(muted);
    }

    @Override
    public void setPreloaded(boolean preloaded) {
        this.preloaded = preloaded;
    }

    @Override
    public void setShown(boolean shown) {
        this.shown = shown;
    }

    @Override
    public void setSuppressed(boolean suppressed) {
        this.suppressed = suppressed;
    }

    @Override
    public int getAdCount() {
        return adCount;
    }

    @Override
    public void setCount(int count) {
        this.adCount = count;
    }

    @Override
    public int getAdType() {
        return adType;
    }

    @Override
    public int getRetryCount() {
        return retryCount;
    }

    @Override
    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    @Override
    public void setSlotCount(int slotCount) {
        this.slotCount = slotCount;
    }

    @Override
    public int getSlot() {
        return slotCount;
    }

    /** Enabled while the view has an activity to show the ad in. */
    @Override
    public ActivityConfig getActivityConfig() {
        // The lambda calls getActivity each time it is asked, so the config follows later
        // attachContext calls rather than the activity present when it was returned.
        return () -> getActivity() != null;
    }

    @Override
    public int getRequestCount() {
        return requestCount;
    }
}
