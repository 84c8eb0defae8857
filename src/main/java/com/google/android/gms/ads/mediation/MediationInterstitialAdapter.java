package com.google.android.gms.ads.mediation;

import android.content.Context;
import android.os.Bundle;

import app.ads.InterstitialRequest;
import app.ads.mediation.LifecycleAdapter;
import mediation.MediationListener;

/** A mediation adapter that loads an interstitial for the mediation host and shows it. */
public interface MediationInterstitialAdapter extends LifecycleAdapter {
    void requestInterstitialAd(Context context, MediationListener listener, Bundle serverParameters,
                               InterstitialRequest request, Bundle extras);

    void showInterstitial();
}
