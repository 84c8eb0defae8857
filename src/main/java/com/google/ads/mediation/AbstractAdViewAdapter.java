package com.google.ads.mediation;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.mediation.MediationBannerAdapter;
import com.google.android.gms.ads.mediation.MediationInterstitialAdapter;

import ads.client.AdManagerProvider;
import ads.client.AdRequest;
import ads.client.AdRequestBuilder;
import adsapi.AdSize;
import app.ads.InterstitialRequest;
import app.ads.admob.AdEventForwarder;
import app.ads.admob.InterstitialLoadCallbackBridge;
import app.ads.interstitial.InterstitialAdBase;
import mediation.BannerListener;
import mediation.MediationListener;

/**
 * The mediation adapter of the network's own ads, as the mediation host loads it: it loads a
 * banner into its own banner view and an interstitial through the ad client, and the event
 * forwarders of app/ads/admob report their ad's events on behalf of it. The ad unit is the server
 * parameter "adUnitId" (the name the banner's own attributes use).
 */
public abstract class AbstractAdViewAdapter implements MediationBannerAdapter, MediationInterstitialAdapter {
    /** The interstitial this adapter has loaded, once it has one. */
    public InterstitialAdBase mInterstitialAd;
    /** The banner this adapter has been asked for, once it has one. */
    public AdView mAdView;
    public AdManagerProvider bannerManager;
    public Context interstitialContext;

    /** The request the ad client sends: the mediation request's keywords, birthday and gender, and this adapter's extras. */
    public AdRequest buildAdRequest(InterstitialRequest request, Bundle extras) {
        AdRequestBuilder builder = new AdRequestBuilder();
        if (request.keywords != null) {
            for (String keyword : request.keywords) {
                builder.addKeyword(keyword);
            }
        }
        if (request.birthday != null) {
            builder.setBirthday(request.birthday);
        }
        builder.setGender(request.gender);
        if (extras != null) {
            builder.addNetworkExtras(getClass(), extras);
        }
        return new AdRequest(builder, null);
    }

    @Override
    public void requestBannerAd(Context context, BannerListener listener, Bundle serverParameters, AdSize adSize,
                                InterstitialRequest request, Bundle extras) {
        mAdView = new AdView(context);
        bannerManager = new AdManagerProvider(mAdView, 0);
        bannerManager.setAdSize(adSize);
        bannerManager.setAdUnitId(serverParameters.getString("adUnitId"));
        AdEventForwarder forwarder = new AdEventForwarder(this, listener);
        bannerManager.setVideoControllerListener(forwarder);
        bannerManager.setAppEventListener(forwarder);
        bannerManager.loadAd(buildAdRequest(request, extras));
    }

    @Override
    public View getBannerView() {
        return mAdView;
    }

    @Override
    public void requestInterstitialAd(Context context, MediationListener listener, Bundle serverParameters,
                                      InterstitialRequest request, Bundle extras) {
        interstitialContext = context;
        InterstitialAdBase.load(context, serverParameters.getString("adUnitId"),
                new adcore.AdRequest(buildAdRequest(request, extras)), new InterstitialLoadCallbackBridge(this, listener));
    }

    /** Shows the loaded interstitial over the activity it was requested in. */
    @Override
    public void showInterstitial() {
        if (mInterstitialAd != null) {
            mInterstitialAd.show(interstitialContext instanceof Activity ? (Activity) interstitialContext : null);
        }
    }

    @Override
    public void onDestroy() {
        if (bannerManager != null) {
            bannerManager.destroy();
            bannerManager = null;
            mAdView = null;
        }
        mInterstitialAd = null;
    }

    @Override
    public void onPause() {
        if (bannerManager != null) {
            bannerManager.pause();
        }
    }

    @Override
    public void onResume() {
        if (bannerManager != null) {
            bannerManager.resume();
        }
    }
}
