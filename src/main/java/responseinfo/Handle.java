package responseinfo;

/**
 * A loaded custom-template native ad as the app gets it, with the app's two listeners for such
 * ads: one told when an ad has loaded (ErrorListener, the one LazyMediaHolder always hands on) and
 * an optional one told of a click on one of its assets (SuccessListener).
 */
public interface Handle {
    interface ErrorListener {
        void onCustomTemplateAdLoaded(Handle ad);
    }

    interface SuccessListener {
        void onCustomClick(Handle ad, String assetName);
    }
}
