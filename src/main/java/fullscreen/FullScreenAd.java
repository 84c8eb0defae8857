package fullscreen;

import app.ads.interstitial.InterstitialAdBase;
import appevents.AppEventListener;

/**
 * An interstitial that also tells the app of the app events its ad sends.
 */
public abstract class FullScreenAd extends InterstitialAdBase {
    public abstract void setFullScreenCallback(AppEventListener listener);
}
