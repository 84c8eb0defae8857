package app.ads;

/**
 * Supplies an {@link InterstitialAdManager}.
 */
public interface VideoSourceProvider {
    /**
     * Returns the InterstitialAdManager that this provider supplies.
     */
    InterstitialAdManager getSource();
}
