package ads.client;

import android.content.Context;

import app.ads.AdLog;
import app.ads.HolderViewCreator;
import app.ads.NativeViewDelegateCreator;
import app.ads.PurchaseCreator;
import app.ads.RequestInfo;
import app.ads.RemoteCallbackService;
import app.ads.RewardedAdCreator;

/**
 * Chooses how the ad client makes its objects (AdLoaderBase): through the client API of this
 * process when the app holds its implementation, else through the services app's creators, else
 * as the local stand-in that loads nothing.
 */
public final class AdBackend {
    /** The client API that the ad client's implementation puts in the app. */
    public static final String CLIENT_API_CLASS = "ads.client.ClientApiImpl";

    public final AdManagerCreator adManagerCreator;
    public final SettingManagerCreator settingManagerCreator;
    public final LoaderBuilderCreator loaderBuilderCreator;
    public final NativeViewDelegateCreator nativeViewDelegateCreator;
    public final RewardedAdCreator rewardedAdCreator;
    public final PurchaseCreator purchaseCreator;
    public final HolderViewCreator holderViewCreator;

    public AdBackend(AdManagerCreator adManagerCreator, SettingManagerCreator settingManagerCreator,
                     LoaderBuilderCreator loaderBuilderCreator, NativeViewDelegateCreator nativeViewDelegateCreator,
                     RewardedAdCreator rewardedAdCreator, PurchaseCreator purchaseCreator,
                     HolderViewCreator holderViewCreator) {
        this.adManagerCreator = adManagerCreator;
        this.settingManagerCreator = settingManagerCreator;
        this.loaderBuilderCreator = loaderBuilderCreator;
        this.nativeViewDelegateCreator = nativeViewDelegateCreator;
        this.rewardedAdCreator = rewardedAdCreator;
        this.purchaseCreator = purchaseCreator;
        this.holderViewCreator = holderViewCreator;
    }

    public static AdManagerCreator adManagerCreatorOf(AdBackend backend) {
        return backend.adManagerCreator;
    }

    /** The client API of this process, or null when the app's class loader has none. */
    public static ClientApi getClientApi(Context context) {
        try {
            return (ClientApi) context.getClassLoader().loadClass(CLIENT_API_CLASS).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException | LinkageError | ClassCastException e) {
            return null;
        }
    }

    /** Reports in the log that a flow fell back to the local stand-in. */
    public static void reportFallback(Context context, String flow) {
        AdLog.info("Falling back to the local ad client for " + flow + ": neither this app nor the services app has the ad client.");
    }

    /** The interstitial ad manager for the ad unit, made the first way that works. */
    public final AdServiceProxy createService(Context context, AdSizeHolder adSize, String adUnitId, RequestInfo requestInfo) {
        return (AdServiceProxy) new InterstitialAdTask(this, context, adSize, adUnitId, requestInfo).createAd(context, false);
    }

    /** The rewarded ad for the ad unit, made the first way that works. */
    public final RemoteCallbackService createRewardedAd(Context context, String adUnitId, RequestInfo requestInfo) {
        return (RemoteCallbackService) new NullValue(this, context, adUnitId, requestInfo).createAd(context, false);
    }
}
