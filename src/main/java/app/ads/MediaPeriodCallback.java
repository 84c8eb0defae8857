package app.ads;

/** Told when a {@link MediaPeriod} is prepared and when a loader asks to continue loading. */
public interface MediaPeriodCallback {
    void onPrepared(MediaPeriod mediaPeriod);

    void onContinueLoadingRequested(SequenceableLoader loader);
}
