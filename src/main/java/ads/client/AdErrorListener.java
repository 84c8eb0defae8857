package ads.client;

/**
 * Told what becomes of an ad's full-screen content (IFullScreenContentCallback), as
 * AdListenerBase dispatches it: code 1 the error that kept it from showing, then showed,
 * dismissed, impression and clicked. A listener that wants only the error overrides nothing else.
 */
public interface AdErrorListener {
    void onAdError(AdErrorParcel error);

    default void onAdShowed() {
    }

    default void onAdDismissed() {
    }

    default void onAdImpression() {
    }

    default void onAdClicked() {
    }
}
