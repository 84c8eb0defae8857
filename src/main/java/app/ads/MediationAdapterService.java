/*
 * Binder interface for a mediation adapter service. It offers version and initialization queries
 * and load calls for app open, banner, interstitial, native and rewarded ads. Most load methods
 * take the ad unit and params strings first, then the request, the context, a format-specific
 * parameter object and the callback listener. Banner loads add an AdSizeHolder at the end, and
 * loadNativeAdMapper adds a ParcelableRequestInfo.
 */
package app.ads;

import android.os.Bundle;
import android.os.IInterface;

import ads.client.AdRequestParcel;
import ads.client.AdSizeHolder;
import ads.client.VideoController;

public interface MediationAdapterService extends IInterface {
   VideoController getAdapterView();

   boolean isLoading(ObjectWrapper context);

   VersionInfo2 getSdkVersionInfo();

   void loadAppOpenAdWithDetails(String adUnit, String params, AdRequestParcel request, ObjectWrapper context, RewardedLoadParams loadParams, AdCallbackListener listener);

   boolean isAdapterInitialized(ObjectWrapper context);

   void loadBannerWithSize(String adUnit, String params, AdRequestParcel request, ObjectWrapper context, BannerLoadParams loadParams, AdCallbackListener listener, AdSizeHolder adSize);

   void loadInterstitial(String adUnit, String params, AdRequestParcel request, ObjectWrapper context, InterstitialLoadParams loadParams, AdCallbackListener listener);

   void setAppId(String appId);

   VersionInfo2 getVersionInfo();

   void loadBannerAdWithSize(String adUnit, String params, AdRequestParcel request, ObjectWrapper context, BannerLoadParams loadParams, AdCallbackListener listener, AdSizeHolder adSize);

   void loadNativeAdWith(String adUnit, String params, AdRequestParcel request, ObjectWrapper context, NativeLoadParams loadParams, AdCallbackListener listener);

   /**
    * initializeAdapter breaks that order. It takes the context first, then the ad unit, the server
    * parameter and extras bundles, the size and AdCallbacks.
    */
   void initializeAdapter(ObjectWrapper context, String adUnit, Bundle serverParameters, Bundle extras, AdSizeHolder adSize, AdCallbacks callbacks);

   void loadNativeAdMapper(String adUnit, String params, AdRequestParcel request, ObjectWrapper context, NativeLoadParams loadParams, AdCallbackListener listener, ParcelableRequestInfo requestInfo);

   void loadRewardedAdWithDetails(String adUnit, String params, AdRequestParcel request, ObjectWrapper context, RewardedLoadParams loadParams, AdCallbackListener listener);
}
