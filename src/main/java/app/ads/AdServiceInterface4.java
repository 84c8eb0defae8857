/*
 * Declares the binder-facing contract for driving an ad adapter: loading banner, interscroller,
 * interstitial, native, rewarded, rewarded-interstitial and app-open formats, showing them,
 * forwarding pause, resume and destroy, and reporting adapter and SDK details. As an IInterface,
 * its methods can be called across a process boundary, so each one declares RemoteException. Most
 * load methods take the caller's context as an ObjectWrapper, an AdRequestParcel, an ad unit id
 * string and an AdCallbackListener that receives the results.
 */
package app.ads;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

import ads.client.AdRequestParcel;
import ads.client.AdSizeHolder;
import ads.client.VideoController;
import app.ads.ObjectWrapper;

public interface AdServiceInterface4 extends IInterface {
    ObjectWrapper getView() throws RemoteException;

    Bundle getInterstitialAdapterInfo() throws RemoteException;

    /**
     * Banner load with an extra string argument; loadBannerAdWithoutExtras takes the same inputs
     * minus that string.
     */
    void loadBannerAd(ObjectWrapper context, AdSizeHolder adSize, AdRequestParcel request, String adUnitId, String extras, AdCallbackListener listener) throws RemoteException;

    /**
     * The interstitial, ad service, custom proxy, content mapper and video controller accessors
     * return typed interfaces rather than wrapped objects.
     */
    InterstitialAdContract getInterstitialContract() throws RemoteException;

    void showRewardedAd(ObjectWrapper context) throws RemoteException;

    AdService getAdService() throws RemoteException;

    void loadInterstitialAd(ObjectWrapper context, AdRequestParcel request, String adUnitId, String extras, AdCallbackListener listener) throws RemoteException;

    /**
     * Native load adds request info and a list of requested assets to the arguments an
     * interstitial load takes.
     */
    void loadNativeAd(ObjectWrapper context, AdRequestParcel request, String adUnitId, String extras, AdCallbackListener listener, ParcelableRequestInfo requestInfo, List assets) throws RemoteException;

    /**
     * Reports through an InitCallback rather than an AdCallbackListener, and takes the extras
     * string last.
     */
    void initializeRewardedVideo(ObjectWrapper context, AdRequestParcel request, String adUnitId, InitCallback callback, String extras) throws RemoteException;

    /**
     * Takes only a request and an ad unit id, with no context or listener; loadAdWithExtras adds
     * an extras string.
     */
    void loadWithRequest(AdRequestParcel request, String adUnitId) throws RemoteException;

    void loadInterscrollerAd(ObjectWrapper context, AdSizeHolder adSize, AdRequestParcel request, String adUnitId, String extras, AdCallbackListener listener) throws RemoteException;

    boolean isInitialized() throws RemoteException;

    void showInterstitial() throws RemoteException;

    RemoteServiceApi getCustomAdProxy() throws RemoteException;

    void loadBannerAdWithoutExtras(ObjectWrapper context, AdSizeHolder adSize, AdRequestParcel request, String adUnitId, AdCallbackListener listener) throws RemoteException;

    Bundle getBannerAdapterInfo() throws RemoteException;

    Bundle getAdapterInfo() throws RemoteException;

    void setImmersiveMode(boolean immersive) throws RemoteException;

    void destroy() throws RemoteException;

    NativeContentAdMapperProxy getContentAdMapper() throws RemoteException;

    void showAppOpenAd(ObjectWrapper context) throws RemoteException;

    void setActivityContext(ObjectWrapper context) throws RemoteException;

    void loadRewardedAd(ObjectWrapper context, AdRequestParcel request, String adUnitId, AdCallbackListener listener) throws RemoteException;

    /**
     * initializeWithVideoCallback takes the same context and configs but the adapter's
     * initialization callback (IPrivacyService) instead of an InitCallback.
     */
    void initialize(ObjectWrapper context, InitCallback callback, List configs) throws RemoteException;

    void loadRewardedInterstitialAd(ObjectWrapper context, AdRequestParcel request, String adUnitId, AdCallbackListener listener) throws RemoteException;

    void loadAppOpenAd(ObjectWrapper context, AdRequestParcel request, String adUnitId, AdCallbackListener listener) throws RemoteException;

    VideoController getVideoController() throws RemoteException;

    void pause() throws RemoteException;

    void initializeWithVideoCallback(ObjectWrapper context, IPrivacyService callback, List configs) throws RemoteException;

    void resume() throws RemoteException;

    /**
     * Adapter and SDK versions come back as VersionInfo2 values, while the three adapter-info
     * getters return Bundles.
     */
    VersionInfo2 getAdapterVersion() throws RemoteException;

    VersionInfo2 getSdkVersion() throws RemoteException;

    void loadAdWithExtras(AdRequestParcel request, String adUnitId, String extras) throws RemoteException;

    AppInstallAdAssets getAppInstallAdAssets() throws RemoteException;

    boolean isRewardedVideoReady() throws RemoteException;

    void showVideo() throws RemoteException;
}
