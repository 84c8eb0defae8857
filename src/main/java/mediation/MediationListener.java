package mediation;

import adcore.LoadAdError;

import com.google.ads.mediation.AbstractAdViewAdapter;

/**
 * The mediation host's listener for the full-screen ad an adapter loads.
 */
public interface MediationListener {
    void onAdLoaded(AbstractAdViewAdapter adapter);

    void onAdFailedToLoad(AbstractAdViewAdapter adapter, LoadAdError error);

    void onAdOpened(AbstractAdViewAdapter adapter);

    void onAdClosed(AbstractAdViewAdapter adapter);
}
