/*
 * Callbacks the mediation host receives for a native ad; a load hands over the filled
 * NativeMapperBase, and custom-format ads report clicks with their NativeCallbacks, custom clicks
 * also with the asset name.
 */
package mediation;

import adcore.LoadAdError;

import com.google.ads.mediation.AbstractAdViewAdapter;

import nativead.NativeCallbacks;

/**
 * The mediation host's listener for the native ad an adapter loads.
 */
public interface NativeAdListener {
    /**
     * The mapper carries the assets and the two override flags.
     */
    void onAdLoaded(AbstractAdViewAdapter adapter, NativeMapperBase mapper);

    void onAdFailedToLoad(AbstractAdViewAdapter adapter, LoadAdError error);

    void onAdOpened(AbstractAdViewAdapter adapter);

    void onAdClosed(AbstractAdViewAdapter adapter);

    void onAdLeftApplication(AbstractAdViewAdapter adapter);

    void onAdClicked(AbstractAdViewAdapter adapter);

    void onAdImpression(AbstractAdViewAdapter adapter);

    void onNativeClick(AbstractAdViewAdapter adapter, NativeCallbacks ad);

    void onCustomClick(AbstractAdViewAdapter adapter, NativeCallbacks ad, String assetName);
}
