package app.ads;

import java.util.Map;

/** Takes the properties that an interstitial's creative sets with "/setInterstitialProperties". */
public interface InterstitialConfig {
    void setInterstitialProperties(Map properties);
}
