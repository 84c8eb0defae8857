package com.google.android.gms.ads.mediation;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import adsapi.AdSize;
import app.ads.InterstitialRequest;
import app.ads.mediation.LifecycleAdapter;
import mediation.BannerListener;

/** A mediation adapter that loads banners for the mediation host and hands over their view. */
public interface MediationBannerAdapter extends LifecycleAdapter {
    void requestBannerAd(Context context, BannerListener listener, Bundle serverParameters, AdSize adSize,
                         InterstitialRequest request, Bundle extras);

    View getBannerView();
}
