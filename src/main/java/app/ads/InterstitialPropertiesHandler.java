package app.ads;

import java.util.Map;

/**
 * Handles the creative's "/setInterstitialProperties" message: hands its parameters to the
 * interstitial's config, then runs the given follow-up, if any.
 */
public final class InterstitialPropertiesHandler implements GmsgHandler {
    public final InterstitialConfig config;
    public final Runnable afterSet;

    public InterstitialPropertiesHandler(InterstitialConfig config, Runnable afterSet) {
        this.config = config;
        this.afterSet = afterSet;
    }

    @Override
    public final void handle(Object source, Map params) {
        config.setInterstitialProperties(params);
        if (afterSet != null) {
            afterSet.run();
        }
    }
}
