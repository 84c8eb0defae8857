package ads.client;

import android.os.IInterface;

import app.ads.H5AdsEventListener;
import app.ads.ObjectWrapper;
import app.ads.RequestInfo;

/**
 * The client API of this process (AdBackend.CLIENT_API_CLASS): each code of ClientApiStub makes
 * the implementation of app/ads for it. A code whose implementation is not in the build yet gives
 * null, so that AdLoaderBase and AdInitializer go on to the services app or the local manager.
 */
public final class ClientApiImpl extends ClientApiStub {
    @Override
    public IInterface createBannerAdManager(ObjectWrapper context, AdSizeHolder adSize, String adUnitId, RequestInfo requestInfo, int clientVersion) {
        return null; // app.ads.BannerAd (AppComponent4's AdRequestFactory) once it compiles
    }

    @Override
    public IInterface createInterstitialAdManager(ObjectWrapper context, AdSizeHolder adSize, String adUnitId, RequestInfo requestInfo, int clientVersion) {
        return null; // app.ads.InterstitialAdManager once it compiles
    }

    @Override
    public IInterface createAdLoaderBuilder(ObjectWrapper context, String adUnitId, RequestInfo requestInfo, int clientVersion) {
        return null; // app.ads.AdLoaderBuilder2 once it compiles
    }

    @Override
    public IInterface createNativeAdViewDelegate(ObjectWrapper frameLayout, ObjectWrapper frameLayout2) {
        return null; // an implementation of app.ads.NativeAdViewDelegate once one is in the tree
    }

    @Override
    public IInterface createRewardedVideoAd(ObjectWrapper context, RequestInfo requestInfo, int clientVersion) {
        return null; // an implementation of app.ads.RewardedVideoAd once one is in the tree
    }

    @Override
    public IInterface createAdOverlay(ObjectWrapper activity) {
        return null; // no binder-side ad overlay in the tree: AdOverlayActivity makes its overlay itself
    }

    @Override
    public IInterface getMobileAdsSettingsManager(ObjectWrapper context, int clientVersion) {
        return null; // app.ads.MobileAdsManager (AppServices.initialize(...).getMobileAdsManager()) once it compiles
    }

    @Override
    public IInterface createSearchAdManager(ObjectWrapper context, AdSizeHolder adSize, String adUnitId, int clientVersion) {
        return null; // no search ad manager in the tree
    }

    @Override
    public IInterface createNativeAdViewHolderDelegate(ObjectWrapper view, ObjectWrapper clickableViews, ObjectWrapper nonClickableViews) {
        return null; // no native view holder delegate in the tree
    }

    @Override
    public IInterface createRewardedAd(ObjectWrapper context, String adUnitId, RequestInfo requestInfo, int clientVersion) {
        return null; // app.ads.RewardedAdWrapper once it compiles
    }

    @Override
    public IInterface createAppOpenAdManager(ObjectWrapper context, AdSizeHolder adSize, String adUnitId, RequestInfo requestInfo, int clientVersion) {
        return null; // app.ads.BaseAdView (AdCreatorFactory) once it compiles
    }

    @Override
    public IInterface createSignalGenerator(ObjectWrapper context, RequestInfo requestInfo, int clientVersion) {
        return null; // the signal generator over app.ads.SignalCollector3 once it compiles
    }

    @Override
    public IInterface createOutOfContextTester(ObjectWrapper context, RequestInfo requestInfo, int clientVersion) {
        return null; // no out-of-context tester in the tree
    }

    @Override
    public IInterface createH5AdManager(ObjectWrapper context, RequestInfo requestInfo, int clientVersion, H5AdsEventListener listener) {
        return null; // no H5 ad manager in the tree
    }
}
