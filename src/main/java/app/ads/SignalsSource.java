package app.ads;

/** What a {@link CachedLoader} loads for: the ad request, and where the signals for it are fetched. */
public interface SignalsSource {
    SignalFetcher getSignalSource();

    MediaConfig getMediaConfig();
}
