package com.google.ads.mediation;

import app.ads.interstitial.InterstitialAdBase;

/**
 * The mediation adapter of the network's own ads, as the mediation host loads it. The event
 * forwarders of app/ads/admob report their ad's events on behalf of it.
 */
public abstract class AbstractAdViewAdapter {
    /** The interstitial this adapter has loaded, once it has one. */
    public InterstitialAdBase mInterstitialAd;
}
