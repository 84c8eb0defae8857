/*
 * Builds AdViewInitializer objects from seventeen Provider2 instances held in final fields. Each
 * get() asks every provider for its value, casts the value to the type the AdViewInitializer
 * constructor expects at that position, and returns a new AdViewInitializer; this class keeps no
 * result between calls. The field order, the constructor's parameter order and the argument order
 * in get() line up one for one. A change to AdViewInitializer's parameters needs the same change
 * in all three places.
 */
package app.ads;

import ad.overlay.OverlayListener;
import ad.overlay.OverlayReadyListener;
import ads.UrlNavigator;
import ads.client.AdClickListener;
import java.util.concurrent.Executor;

/** Factory that provides a new {@link AdViewInitializer} from its seventeen providers, in its constructor's order. */
public final class RootFactory implements Provider3 {
    /**
     * The providers are stored untyped; the types they must yield are fixed by the casts in get(),
     * not by these declarations.
     */
    public final Provider2 adClickListenerProvider;
    public final Provider2 overlayReadyListenerProvider;
    public final Provider2 dataListenerProvider;
    public final Provider2 overlayListenerProvider;
    public final Provider2 messageListenerProvider;
    /**
     * The sixth provider; its value is cast to java.util.concurrent.Executor, the one
     * standard-library type among the seventeen.
     */
    public final Provider2 executorProvider;
    public final Provider2 viewVisibilityTrackerProvider;
    public final Provider2 overlayControllerProvider;
    public final Provider2 urlNavigatorProvider;
    public final Provider2 safeBrowsingHostProvider;
    public final Provider2 cacheResultProvider;
    public final Provider2 measurerProvider;
    public final Provider2 clickTrackerProvider;
    public final Provider2 clickSinkProvider;
    public final Provider2 callContextProvider;
    public final Provider2 conversionTrackerProvider;
    public final Provider2 callbackProvider;

    /**
     * The arguments are stored as given; a null provider is not rejected here and shows up as a
     * NullPointerException on the first get().
     */
    public RootFactory(
            Provider2 adClickListenerProvider,
            Provider2 overlayReadyListenerProvider,
            Provider2 dataListenerProvider,
            Provider2 overlayListenerProvider,
            Provider2 messageListenerProvider,
            Provider2 executorProvider,
            Provider2 viewVisibilityTrackerProvider,
            Provider2 overlayControllerProvider,
            Provider2 urlNavigatorProvider,
            Provider2 safeBrowsingHostProvider,
            Provider2 cacheResultProvider,
            Provider2 measurerProvider,
            Provider2 clickTrackerProvider,
            Provider2 clickSinkProvider,
            Provider2 callContextProvider,
            Provider2 conversionTrackerProvider,
            Provider2 callbackProvider) {
        this.adClickListenerProvider = adClickListenerProvider;
        this.overlayReadyListenerProvider = overlayReadyListenerProvider;
        this.dataListenerProvider = dataListenerProvider;
        this.overlayListenerProvider = overlayListenerProvider;
        this.messageListenerProvider = messageListenerProvider;
        this.executorProvider = executorProvider;
        this.viewVisibilityTrackerProvider = viewVisibilityTrackerProvider;
        this.overlayControllerProvider = overlayControllerProvider;
        this.urlNavigatorProvider = urlNavigatorProvider;
        this.safeBrowsingHostProvider = safeBrowsingHostProvider;
        this.cacheResultProvider = cacheResultProvider;
        this.measurerProvider = measurerProvider;
        this.clickTrackerProvider = clickTrackerProvider;
        this.clickSinkProvider = clickSinkProvider;
        this.callContextProvider = callContextProvider;
        this.conversionTrackerProvider = conversionTrackerProvider;
        this.callbackProvider = callbackProvider;
    }

    /**
     * The providers' get() calls run in argument order, adClickListener first and callback last,
     * and every call to this method repeats all seventeen.
     */
    @Override
    public final Object get() {
        // A provider that yields a value of the wrong type throws ClassCastException at its cast,
        // before the constructor runs; for example, an executorProvider returning a String fails
        // at the sixth argument.
        return new AdViewInitializer(
                (AdClickListener) adClickListenerProvider.get(),
                (OverlayReadyListener) overlayReadyListenerProvider.get(),
                (DataListener) dataListenerProvider.get(),
                (OverlayListener) overlayListenerProvider.get(),
                (MessageListener) messageListenerProvider.get(),
                (Executor) executorProvider.get(),
                (ViewVisibilityTracker) viewVisibilityTrackerProvider.get(),
                (OverlayController) overlayControllerProvider.get(),
                (UrlNavigator) urlNavigatorProvider.get(),
                (SafeBrowsingHost) safeBrowsingHostProvider.get(),
                (CacheResult) cacheResultProvider.get(),
                (Measurer) measurerProvider.get(),
                (ClickTracker) clickTrackerProvider.get(),
                (ClickSink) clickSinkProvider.get(),
                (CallContext) callContextProvider.get(),
                (ConversionTracker) conversionTrackerProvider.get(),
                (Callback) callbackProvider.get());
    }
}
