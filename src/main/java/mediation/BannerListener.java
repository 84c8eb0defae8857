/*
 * Callbacks the mediation host receives for a banner, each naming the adapter it concerns; a
 * failed load carries a LoadAdError, and an app event carries a name and a data string.
 */
package mediation;

import adcore.LoadAdError;

import com.google.ads.mediation.AbstractAdViewAdapter;

/**
 * The mediation host's listener for the banner an adapter loads.
 */
public interface BannerListener {
    void onAdLoaded(AbstractAdViewAdapter adapter);

    void onAdFailedToLoad(AbstractAdViewAdapter adapter, LoadAdError error);

    void onAdOpened(AbstractAdViewAdapter adapter);

    void onAdClosed(AbstractAdViewAdapter adapter);

    void onAdClicked(AbstractAdViewAdapter adapter);

    void onAdImpression(AbstractAdViewAdapter adapter);

    void onAppEvent(AbstractAdViewAdapter adapter, String name, String data);
}
