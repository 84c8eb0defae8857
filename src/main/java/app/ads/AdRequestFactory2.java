/*
 * Builds an AdRequestBundle on each get() call from five wrapped providers plus a request from a
 * context provider and a response from an ad-size provider. The constructor only stores the seven
 * providers, and every lookup happens lazily in get(), so each call can produce a new bundle.
 */
package app.ads;

public final class AdRequestFactory2 implements Provider3 {
    public final Provider2 eventSourceProvider;
    public final Provider2 taskProvider;
    public final Provider2 impressionSourceProvider;
    public final Provider2 clickSourceProvider;
    public final Provider2 videoSourceProvider;
    public final Provider2 contextProvider;
    public final Provider2 adSizeProvider;

    public AdRequestFactory2(Provider2 provider, Provider2 provider2, Provider2 provider3,
            Provider2 provider4, Provider2 provider5, Provider2 provider6, Provider2 provider7) {
        this.eventSourceProvider = provider;
        this.taskProvider = provider2;
        this.impressionSourceProvider = provider3;
        this.clickSourceProvider = provider4;
        this.videoSourceProvider = provider5;
        this.contextProvider = provider6;
        this.adSizeProvider = provider7;
    }

    @Override
    public final Object get() {
        // Each cast assumes the provider yields the matching type; a mismatch throws
        // ClassCastException here, before any bundle is built.
        AdEventSource eventSource = (AdEventSource) this.eventSourceProvider.get();
        Task2 task = (Task2) this.taskProvider.get();
        ImpressionSource impressionSource = (ImpressionSource) this.impressionSourceProvider.get();
        ClickSource clickSource = (ClickSource) this.clickSourceProvider.get();
        VideoSource videoSource = (VideoSource) this.videoSourceProvider.get();
        // These two providers are not asked for a value with get(). The provider objects
        // themselves are cast, so they must already be a ContextProvider and an AdSizeSource, or
        // the cast throws.
        ContextProvider contextProvider = (ContextProvider) this.contextProvider;
        AdSizeSource adSizeSource = (AdSizeSource) this.adSizeProvider;
        return new AdRequestBundle(eventSource, task, impressionSource, clickSource, videoSource, contextProvider.provideRequest(), adSizeSource.provideResponse());
    }
}
