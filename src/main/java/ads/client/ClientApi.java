/*
 * Lists the factories a client calls to get each kind of ad object, and each result is a bare
 * IInterface. BannerAdLoader calls createBannerAdManager with 221310000 as the version.
 * ClientApiImpl implements every factory here, though most of them return null.
 */
package ads.client;

import android.os.IInterface;

import app.ads.H5AdsEventListener;
import app.ads.ObjectWrapper;
import app.ads.RequestInfo;

/**
 * The client API of the ad client (IClientApi): one factory per transaction code of
 * ClientApiStub, each taking the wrapped context and the client version.
 */
public interface ClientApi extends IInterface {
    IInterface createBannerAdManager(ObjectWrapper context, AdSizeHolder adSize, String adUnitId, RequestInfo requestInfo, int clientVersion);

    IInterface createInterstitialAdManager(ObjectWrapper context, AdSizeHolder adSize, String adUnitId, RequestInfo requestInfo, int clientVersion);

    IInterface createAdLoaderBuilder(ObjectWrapper context, String adUnitId, RequestInfo requestInfo, int clientVersion);

    /**
     * This factory, createAdOverlay and createNativeAdViewHolderDelegate take only wrapped views
     * or an activity, with neither a context nor a client version.
     */
    IInterface createNativeAdViewDelegate(ObjectWrapper frameLayout, ObjectWrapper frameLayout2);

    IInterface createRewardedVideoAd(ObjectWrapper context, RequestInfo requestInfo, int clientVersion);

    IInterface createAdOverlay(ObjectWrapper activity);

    /**
     * ClientApiImpl builds one MobileAdsManager under a class lock and returns it on every later
     * call, whatever context is passed. Its createSignalGenerator reads the manager from here too.
     */
    IInterface getMobileAdsSettingsManager(ObjectWrapper context, int clientVersion);

    /**
     * Unlike the other ad manager factories, this one takes no RequestInfo.
     */
    IInterface createSearchAdManager(ObjectWrapper context, AdSizeHolder adSize, String adUnitId, int clientVersion);

    IInterface createNativeAdViewHolderDelegate(ObjectWrapper view, ObjectWrapper clickableViews, ObjectWrapper nonClickableViews);

    IInterface createRewardedAd(ObjectWrapper context, String adUnitId, RequestInfo requestInfo, int clientVersion);

    IInterface createAppOpenAdManager(ObjectWrapper context, AdSizeHolder adSize, String adUnitId, RequestInfo requestInfo, int clientVersion);

    IInterface createSignalGenerator(ObjectWrapper context, RequestInfo requestInfo, int clientVersion);

    IInterface createOutOfContextTester(ObjectWrapper context, RequestInfo requestInfo, int clientVersion);

    IInterface createH5AdManager(ObjectWrapper context, RequestInfo requestInfo, int clientVersion, H5AdsEventListener listener);
}
