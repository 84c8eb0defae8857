/*
 * Gathers seventeen ad collaborators at construction and, in bindAdView, wires them into an
 * AdWebView: its ad state callbacks, touch and click listeners, optional active-view attachment,
 * impression tracking, and overlay attach and detach. loadAsync separately pairs a posted message
 * with a ResultFuture that a LoadCompletionListener receives. Every field is final and set only by
 * the constructor. Touches and clicks on a bound view both end in clickListener.markNavigated.
 */
package app.ads;

import android.view.MotionEvent;
import android.view.View;

import ad.overlay.OverlayListener;
import ad.overlay.OverlayReadyListener;
import ads.client.AdClickListener;

import ads.UrlNavigator;

import java.util.concurrent.Executor;
import ads.client.AdServiceRegistry;

public final class AdViewInitializer {
    public final AdClickListener clickHandler;
    public final OverlayReadyListener viewabilityChecker;
    public final DataListener navigationHandler;
    public final OverlayListener touchHandler;
    public final MessageListener eventSink;
    public final Executor executor;
    public final ViewVisibilityTracker impressionTracker;
    public final OverlayController overlayController;
    public final UrlNavigator clickListener;
    public final SafeBrowsingHost renderer;
    public final CacheResult assetLoader;
    public final Measurer measurer;
    public final ClickTracker trackingDelegate;
    public final ClickSink visibilityObserver;
    public final CallContext scheduler;
    public final ConversionTracker displayManager;
    public final Callback contentLoader;

    /**
     * Stores each argument unchanged in the field of matching type; no argument is checked for
     * null, so a null shows up only when bindAdView dereferences it.
     */
    public AdViewInitializer(AdClickListener clickHandler,
                             OverlayReadyListener viewabilityChecker,
                             DataListener navigationHandler,
                             OverlayListener touchHandler,
                             MessageListener eventSink2,
                             Executor executor2,
                             ViewVisibilityTracker impressionTracker2,
                             OverlayController overlayController2,
                             UrlNavigator clickListener2,
                             SafeBrowsingHost renderer2,
                             CacheResult assetLoader2,
                             Measurer measurer2,
                             ClickTracker trackingDelegate2,
                             ClickSink visibilityObserver2,
                             CallContext scheduler2,
                             ConversionTracker displayManager2,
                             Callback contentLoader2) {

        this.clickHandler = clickHandler;
        this.viewabilityChecker = viewabilityChecker;
        this.navigationHandler = navigationHandler;
        this.touchHandler = touchHandler;
        this.eventSink = eventSink2;
        this.executor = executor2;
        this.impressionTracker = impressionTracker2;
        this.overlayController = overlayController2;
        this.clickListener = clickListener2;
        this.renderer = renderer2;
        this.assetLoader = assetLoader2;
        this.measurer = measurer2;
        this.trackingDelegate = trackingDelegate2;
        this.visibilityObserver = visibilityObserver2;
        this.scheduler = scheduler2;
        this.displayManager = displayManager2;
        this.contentLoader = contentLoader2;
    }

    /**
     * Registers the completion listener on the view's ad state before posting the message, so a
     * completion raised while postMessage runs still reaches the returned future.
     */
    public static final ResultFuture loadAsync(AdWebView adWebView, String source, String content) {
        ResultFuture result = new ResultFuture();
        adWebView.getAdState().setAdEventListener(new LoadCompletionListener(result));
        adWebView.postMessage(source, content, null);
        return result;
    }

    /**
     * Static accessor for the viewabilityChecker of the given initializer; a null initializer
     * throws NullPointerException.
     */
    public static OverlayReadyListener getVisibilityTracker(AdViewInitializer initializer) {
        return initializer.viewabilityChecker;
    }

    /**
     * Static accessor for the measurer of the given initializer; a null initializer throws
     * NullPointerException.
     */
    public static Measurer getMeasurer(AdViewInitializer initializer) {
        return initializer.measurer;
    }

    /**
     * Binding runs in a fixed order: ad state callbacks, touch and click listeners, active view,
     * impression tracking, the JavaScript detach hook, and overlay attach last, so the detach hook
     * is already registered when the overlay attaches.
     */
    public final void bindAdView(AdWebView adWebView, boolean flag, InterstitialConfig bindOptions) {
        // The three lambdas call into the fields only when the ad state invokes them, not at bind
        // time; flag and bindOptions pass through untouched, and the second-to-last slot is given
        // null.
        adWebView.getAdState().initialize(() -> this.clickHandler.onAdClicked(), this.navigationHandler, this.touchHandler,
                (name, value) -> this.eventSink.onMessage(name, value), () -> this.viewabilityChecker.onReady(), flag,
                bindOptions, this.clickListener, new AdViewBindCallback(this), this.renderer, this.trackingDelegate,
                this.visibilityObserver, this.scheduler, this.displayManager, null, this.contentLoader);
        // A touch and a click both mark clickListener as navigated; the click lambda ignores the
        // view it receives.
        adWebView.setOnTouchListener(new TouchListenerAdapter(this));
        adWebView.setOnClickListener((v) -> {
            this.clickListener.markNavigated();
        });
        // The flag value is cast to Boolean and unboxed, so a null value throws
        // NullPointerException; the active-view listener is attached only when the flag is true
        // and assetLoader returns a non-null listener.
        Flag activeViewFlag = FeatureFlags3.trackActiveView;
        boolean isTrackingActive = (Boolean) AdServiceRegistry.getInstance().get(activeViewFlag);
        if (isTrackingActive) {
            ActiveViewListener activeViewListener = this.assetLoader.getActiveViewListener();
            if (activeViewListener != null) {
                activeViewListener.attach((View) adWebView);
            }
        }
        // The view reaches impressionTracker three ways: directly and wrapped in AdViewWrapper,
        // both with the executor, then once more through trackView as a plain View.
        this.impressionTracker.track(adWebView, this.executor);
        this.impressionTracker.track(new AdViewWrapper(adWebView), this.executor);
        this.impressionTracker.trackView((View) adWebView);
        // When the page sends the /trackActiveViewUnit message, the overlay controller detaches
        // from this view; the handler ignores the message source and parameters.
        adWebView.setJavascriptListener("/trackActiveViewUnit", (source, params) -> {
            this.overlayController.detach(adWebView);
        });
        this.overlayController.attach(adWebView);
    }

    /**
     * Marks the click listener as navigated and returns false, which under Android touch-listener
     * rules leaves the event unconsumed so the view's normal handling still runs.
     */
    public final boolean onTouch(View view, MotionEvent event) {
        this.clickListener.markNavigated();
        return false;
    }
}
