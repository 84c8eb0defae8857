package app.ads.mediation;

import android.content.Context;

import java.util.List;

import app.ads.BannerLoadListener;
import app.ads.InitListener;
import app.ads.InterscrollerLoadListener;
import app.ads.InterstitialLoadListener;
import app.ads.NativeLoadListener;
import app.ads.RewardedLoadListener;
import app.ads.VersionInfo2;

/**
 * A mediation adapter of the current API: initialized for the formats the app settings name, it
 * loads each format from its request and reports the loaded ad to the listener it is given.
 */
public abstract class CustomAdapter {
    public abstract void initialize(Context context, InitListener listener, List<AdapterConfig> configs);

    public abstract VersionInfo2 getVersionInfo();

    public abstract VersionInfo2 getSDKVersionInfo();

    public abstract void loadBannerAd(BannerRequest request, BannerLoadListener listener);

    public abstract void loadInterscrollerAd(BannerRequest request, InterscrollerLoadListener listener);

    public abstract void loadInterstitialAd(InterstitialRequestParams request, InterstitialLoadListener listener);

    public abstract void loadNativeAd(NativeRequestParams request, NativeLoadListener listener);

    public abstract void loadRewardedAd(RewardedRequestParams request, RewardedLoadListener listener);

    public abstract void loadRewardedInterstitialAd(RewardedRequestParams request, RewardedLoadListener listener);
}
