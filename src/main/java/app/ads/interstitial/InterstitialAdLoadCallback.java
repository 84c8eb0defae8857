package app.ads.interstitial;

import adcore.AdLoadCallback;

/**
 * Callback passed to {@link InterstitialAdBase#load}; receives the loaded interstitial.
 */
public abstract class InterstitialAdLoadCallback extends AdLoadCallback<InterstitialAdBase> {
}
