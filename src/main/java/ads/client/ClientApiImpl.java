package ads.client;

import android.content.Context;
import android.os.IInterface;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.LinkedHashSet;

import org.json.JSONException;
import org.json.JSONObject;

import ads.ServiceLocator;
import app.ads.AdInspectorController;
import app.ads.AdConfigManager;
import app.ads.AdExecutors;
import app.ads.CachingAdapterFactory;
import app.ads.AdSdkInfoHolder;
import app.ads.AdUtils2;
import app.ads.AdapterInitializer;
import app.ads.CallbackHolder;
import app.ads.Context2;
import app.ads.CuiMonitor;
import app.ads.EventDispatcher;
import app.ads.EventLogger;
import app.ads.H5AdsEventListener;
import app.ads.HasherHolder;
import app.ads.InitSignals;
import app.ads.Logger;
import app.ads.MobileAdsManager;
import app.ads.ObjectUnwrapper;
import app.ads.ObjectWrapper;
import app.ads.PingSender;
import app.ads.RequestInfo;
import app.ads.RewardedAdInitializer;
import app.ads.SignalGeneratorImpl;
import app.ads.StartupTasks;
import app.ads.VersionInfo;

/**
 * The client API of this process (AdBackend.CLIENT_API_CLASS): each code of ClientApiStub makes
 * the implementation of app/ads for it. A code whose implementation is not in the build yet gives
 * null, so that AdLoaderBase and AdInitializer go on to the services app or the local manager.
 */
public final class ClientApiImpl extends ClientApiStub {
    /** The settings manager of this process, made once (the component graph holds it once too). */
    public static MobileAdsManager mobileAdsManager;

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

    /**
     * Made here with its collaborators until the component graph (AppServices.getMobileAdsManager)
     * compiles: the adapters come from this process's adapter creator, the work runs on the ad
     * client's executors and the adapter statuses are reported on the main thread. Its mediation
     * loader is the graph's: a CachingAdapterFactory over the same adapter creator.
     */
    @Override
    public IInterface getMobileAdsSettingsManager(ObjectWrapper contextWrapper, int clientVersion) {
        synchronized (ClientApiImpl.class) {
            if (mobileAdsManager == null) {
                Context context = ((Context) ObjectUnwrapper.unwrap(contextWrapper)).getApplicationContext();
                AdSdkInfoHolder sdkInfo = AdSdkInfoHolder.getInstance(context);
                VersionInfo version = sdkInfo.getVersionInfo(221310000, true, clientVersion);
                Context2 adapters = new Context2(new CallbackHolder());
                CuiMonitor monitor = new CuiMonitor(context, version, new HasherHolder(), new PingSender(), new Logger(), null);
                AdapterInitializer adapterInitializer = new AdapterInitializer(AdUtils2.mainHandler::post, context,
                        new WeakReference(context), AdExecutors.defaultExecutor, adapters, AdExecutors.scheduledExecutor,
                        new EventLogger(), version, new InitSignals(), monitor);
                EventDispatcher registry = new EventDispatcher(Collections.synchronizedSet(new LinkedHashSet()));
                registry.inspector = new AdInspectorController(context, version);
                // The inspector's page gets the inspector info the settings store keeps.
                registry.inspector.setListener(() -> {
                    try {
                        return new JSONObject(ServiceLocator.getThreadPool().getCsiRequestSink().getInspectorInfo());
                    } catch (JSONException e) {
                        return new JSONObject();
                    }
                });
                mobileAdsManager = new MobileAdsManager(context, version, adapters, new CachingAdapterFactory(adapters),
                        new AdConfigManager(AdExecutors.defaultExecutor), adapterInitializer, ServiceLocator.getTextEncoder(),
                        new StartupTasks(AdExecutors.defaultExecutor, Collections.emptyList()),
                        registry, new RewardedAdInitializer(), monitor, sdkInfo);
            }
            return mobileAdsManager;
        }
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

    /**
     * The signal generator over the app's adapter creator; the ad units' RTB adapters are those of
     * the settings manager's ad unit settings.
     */
    @Override
    public IInterface createSignalGenerator(ObjectWrapper context, RequestInfo requestInfo, int clientVersion) {
        MobileAdsManager manager = (MobileAdsManager) getMobileAdsSettingsManager(context, clientVersion);
        return new SignalGeneratorImpl(manager.contentSettings, new Context2(requestInfo), AdExecutors.defaultExecutor,
                AdExecutors.scheduledExecutor);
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
