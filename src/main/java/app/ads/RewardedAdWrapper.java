/*
 * Serves the RewardedAdBase methods by wrapping at most one RewardedAdImpl, which is requested
 * through an AdRequestor with a SignalListener holding this wrapper; the static getAd and setAd
 * let such collaborators read and set the ad. Listeners given here are kept in the
 * CallbackDispatcher, which also receives load and show errors. Most entry points demand the main
 * thread, and the synchronized methods serialize access to ad and immersiveMode. Once an ad is
 * set, a load only registers the new callback and sends no request.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import ads.ServiceLocator;
import ads.core.DebugHelper;
import app.common.Preconditions;
import ads.client.AdServiceRegistry;
import ads.client.AdCallbackHolder;
import ads.client.AdRequestParcel;
import ads.client.ServerVerificationCallback;

public final class RewardedAdWrapper extends RewardedAdBase {
    public final String adUnitId;
    public final AdRequestor requestor;
    public final CallbackDispatcher callbacks;
    public final AdStateRecord adState;
    public final Context context;
    public final AdConfig adConfig;
    /**
     * Starts from the IMMERSIVE_DEFAULT flag in AdServiceRegistry and is the value showDefault
     * passes to show.
     */
    public boolean immersiveMode;
    public RewardedAdImpl ad;

    public RewardedAdWrapper(String str, AdRequestor adRequestor, Context context, CallbackDispatcher callbackDispatcher, AdStateRecord adStateRecord, AdConfig adConfig) {
        this.adUnitId = str;
        this.requestor = adRequestor;
        this.callbacks = callbackDispatcher;
        this.adState = adStateRecord;
        this.context = context;
        this.adConfig = adConfig;
        Flag flag = AdFeatureFlags.IMMERSIVE_DEFAULT;
        this.immersiveMode = ((Boolean) AdServiceRegistry.getInstance().get(flag)).booleanValue();
    }

    public static RewardedAdImpl getAd(RewardedAdWrapper wrapper) {
        return wrapper.ad;
    }

    public static void setAd(RewardedAdWrapper wrapper, RewardedAdImpl ad) {
        wrapper.ad = ad;
    }

    @Override
    public final synchronized void loadAd(AdRequestParcel adRequestParcel, ServiceCallback serviceCallback) {
        loadInternal(adRequestParcel, serviceCallback, 3);
    }

    @Override
    public final synchronized void loadAdDefault(AdRequestParcel adRequestParcel, ServiceCallback serviceCallback) {
        loadInternal(adRequestParcel, serviceCallback, 2);
    }

    public final synchronized void loadInternal(AdRequestParcel adRequestParcel, ServiceCallback serviceCallback, int adType) {
        boolean mainThreadCheck = ((Boolean) DebugFlags.MAIN_THREAD_CHECK.get()).booleanValue();
        int i = 0;
        if (mainThreadCheck) {
            Flag flag = AdFeatureFlags.IMMERSIVE_FLAG;
            if (((Boolean) AdServiceRegistry.getInstance().get(flag)).booleanValue()) {
                i = 1;
            }
        }
        // The main-thread check is skipped only when MAIN_THREAD_CHECK and IMMERSIVE_FLAG are both
        // true and adConfig.minor is at least MIN_ADS_COUNT; with minor 5 and a minimum of 10 the
        // check runs whatever the flags say.
        if (this.adConfig.minor < ((Integer) AdServiceRegistry.getInstance().get(AdFeatureFlags.MIN_ADS_COUNT)).intValue() || i == 0) {
            Preconditions.checkMainThread("#008 Must be called on the main UI thread.");
        }
        // Registered before the checks below so the missing-app-ID error on this call reaches the
        // caller's new callback.
        this.callbacks.setLoadCallback(serviceCallback);
        ServiceLocator.getViewUtils();
        // In a test context a request without an app ID fails at once with error code 4 and never
        // reaches the requestor.
        if (DebugHelper.isTestContext(this.context) && adRequestParcel.appId == null) {
            AdLog.error("Failed to load the ad because app ID is missing.");
            this.callbacks.dispatchLoadError(AdErrors.create(4, null, null));
            return;
        }
        // An existing ad, loaded or still loading, blocks a new request; only the callback set
        // above has changed.
        if (this.ad != null) {
            return;
        }
        RequestParams requestParams = new RequestParams(null);
        // The ad type is set on the requestor before each request: loadAd passes 3 and
        // loadAdDefault passes 2.
        this.requestor.setAdType(adType);
        this.requestor.request(adRequestParcel, this.adUnitId, requestParams, new SignalListener(this));
    }

    @Override
    public final boolean isLoaded() {
        Preconditions.checkMainThread("#008 Must be called on the main UI thread.");
        RewardedAdImpl ad = this.ad;
        // False while no ad exists or while the ad reports it is still loading.
        return ad != null && !ad.isLoading();
    }

    @Override
    public final synchronized void show(ObjectWrapper objectWrapper, boolean z) {
        Preconditions.checkMainThread("#008 Must be called on the main UI thread.");
        // Showing before an ad exists reports error code 9 through the callbacks instead of
        // throwing.
        if (this.ad == null) {
            AdLog.warn("Rewarded can not be shown before loaded");
            this.callbacks.dispatchError(AdErrors.create(9, null, null));
            return;
        }
        // The wrapped object must be an Activity; any other non-null object fails this cast with
        // ClassCastException.
        Activity activity = (Activity) ObjectUnwrapper.unwrap(objectWrapper);
        this.ad.show(z, activity);
    }

    @Override
    public final synchronized void showDefault(ObjectWrapper objectWrapper) {
        show(objectWrapper, this.immersiveMode);
    }

    @Override
    public final void setRewardListener(RewardCallback rewardCallback) {
        Preconditions.checkMainThread("#008 Must be called on the main UI thread.");
        this.callbacks.setRewardCallback(rewardCallback);
    }

    @Override
    public final void setAdListener(AdEventCallback adEventCallback) {
        Preconditions.checkMainThread("#008 Must be called on the main UI thread.");
        this.callbacks.setAdCallback(adEventCallback);
    }

    @Override
    public final void setServerSideVerificationCallback(ServerVerificationCallback serverVerificationCallback) {
        // Unlike the other setters this one has no main-thread check; null removes the parent,
        // otherwise the callback is wrapped together with this wrapper.
        if (serverVerificationCallback == null) {
            this.callbacks.setParent(null);
        } else {
            this.callbacks.setParent(new VerificationCallbackWrapper(this, serverVerificationCallback));
        }
    }

    @Override
    public final synchronized void setImmersiveMode(boolean z) {
        Preconditions.checkMainThread("setImmersiveMode must be called on the main UI thread.");
        this.immersiveMode = z;
    }

    @Override
    public final AdViewHolder getResponseInfo() {
        Flag flag = AdFeatureFlags.RESPONSE_INFO_FLAG;
        // Returns null while RESPONSE_INFO_FLAG is off, even with an ad present; unlike
        // getResponseId this method is not synchronized.
        if (!((Boolean) AdServiceRegistry.getInstance().get(flag)).booleanValue()) {
            return null;
        }
        RequestContext requestContext = this.ad;
        if (requestContext != null) {
            return requestContext.getStore();
        }
        return null;
    }

    @Override
    public final synchronized String getResponseId() {
        RequestContext requestContext;
        requestContext = this.ad;
        // Null when there is no ad or the ad has no store yet.
        return (requestContext == null || requestContext.getStore() == null) ? null : requestContext.getStore().getResponseId();
    }

    @Override
    public final synchronized void onAdMetadataChanged(AdMetadataEvent adMetadataEvent) {
        Preconditions.checkMainThread("#008 Must be called on the main UI thread.");
        // Both values go into the AdStateRecord given at construction, so every holder of that
        // record sees them.
        this.adState.metadata = adMetadataEvent.metadata;
        this.adState.responseInfo = adMetadataEvent.responseInfo;
    }

    @Override
    public final RewardItem getRewardItem() {
        Preconditions.checkMainThread("#008 Must be called on the main UI thread.");
        RewardedAdImpl ad = this.ad;
        if (ad != null) {
            // Null until an ad has been set.
            return ad.getReward();
        }
        return null;
    }

    @Override
    public final void setPaidEventListener(AdCallbackHolder adCallbackHolder) {
        Preconditions.checkMainThread("setOnPaidEventListener must be called on the main UI thread.");
        this.callbacks.setPaidEventCallback(adCallbackHolder);
    }

    @Override
    public final Bundle getAdMetadata() {
        Preconditions.checkMainThread("#008 Must be called on the main UI thread.");
        RewardedAdImpl ad = this.ad;
        // Gives an empty Bundle rather than null when no ad exists.
        return ad != null ? ad.getAdMetadata() : new Bundle();
    }
}
