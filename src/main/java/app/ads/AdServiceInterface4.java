package app.ads;

import android.os.Bundle;
import android.os.IInterface;

import java.util.List;

import ads.client.AdRequestParcel;
import ads.client.AdSizeHolder;
import ads.client.VideoController;
import app.ads.ObjectWrapper;

/**
 * Adapter operations exposed as an IInterface. Context and view arguments and results travel as
 * ObjectWrapper rather than as raw Android types.
 */
public interface AdServiceInterface4 extends IInterface {
    ObjectWrapper getView();

    Bundle getInterstitialAdapterInfo();

    /**
     * The extras string sits between adUnitId and the listener. Keep the same argument order
     * across the load methods.
     */
    void loadBannerAd(ObjectWrapper context, AdSizeHolder adSize, AdRequestParcel request, String adUnitId, String extras, AdCallbackListener listener);

    InterstitialAdContract getInterstitialContract();

    void showRewardedAd(ObjectWrapper context);

    AdService getAdService();

    void loadInterstitialAd(ObjectWrapper context, AdRequestParcel request, String adUnitId, String extras, AdCallbackListener listener);

    void loadNativeAd(ObjectWrapper context, AdRequestParcel request, String adUnitId, String extras, AdCallbackListener listener, ParcelableRequestInfo requestInfo, List assets);

    void initializeRewardedVideo(ObjectWrapper context, AdRequestParcel request, String adUnitId, InitCallback callback, String extras);

    void loadWithRequest(AdRequestParcel request, String adUnitId);

    void loadInterscrollerAd(ObjectWrapper context, AdSizeHolder adSize, AdRequestParcel request, String adUnitId, String extras, AdCallbackListener listener);

    boolean isInitialized();

    void showInterstitial();

    RemoteServiceApi getCustomAdProxy();

    /**
     * Same as loadBannerAd but without the extras string.
     */
    void loadBannerAdWithoutExtras(ObjectWrapper context, AdSizeHolder adSize, AdRequestParcel request, String adUnitId, AdCallbackListener listener);

    Bundle getBannerAdapterInfo();

    Bundle getAdapterInfo();

    void setImmersiveMode(boolean immersive);

    void destroy();

    NativeContentAdMapperProxy getContentAdMapper();

    void showAppOpenAd(ObjectWrapper context);

    void setActivityContext(ObjectWrapper context);

    void loadRewardedAd(ObjectWrapper context, AdRequestParcel request, String adUnitId, AdCallbackListener listener);

    /**
     * initializeWithVideoCallback takes the same context and configs but the adapter's
     * initialization callback (IPrivacyService) instead of an InitCallback.
     */
    void initialize(ObjectWrapper context, InitCallback callback, List configs);

    void loadRewardedInterstitialAd(ObjectWrapper context, AdRequestParcel request, String adUnitId, AdCallbackListener listener);

    void loadAppOpenAd(ObjectWrapper context, AdRequestParcel request, String adUnitId, AdCallbackListener listener);

    VideoController getVideoController();

    void pause();

    void initializeWithVideoCallback(ObjectWrapper context, IPrivacyService callback, List configs);

    void resume();

    VersionInfo2 getAdapterVersion();

    VersionInfo2 getSdkVersion();

    /**
     * Same as loadWithRequest plus an extras string.
     */
    void loadAdWithExtras(AdRequestParcel request, String adUnitId, String extras);

    AppInstallAdAssets getAppInstallAdAssets();

    boolean isRewardedVideoReady();

    void showVideo();
}
