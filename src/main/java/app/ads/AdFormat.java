package app.ads;

/** The ad formats, in the order their ordinals travel in parcels. */
public enum AdFormat {
    BANNER,
    INTERSTITIAL,
    REWARDED,
    REWARDED_INTERSTITIAL,
    NATIVE,
    APP_OPEN,
    /** Not an ad: what the app itself registers through the API (the ad inspector's listener). */
    API
}
