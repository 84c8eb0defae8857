/*
 * Ad manager that loads through an AdRequestBuilder4, times how long a shown ad stays visible, and
 * tears itself down for a numbered reason. loadAd checks threading and the app ID, then starts a
 * load; onShow records the start time and may schedule a RefreshTimer whose expiry posts
 * destroyWithReason(5) to the session executor. onHide, setOrientation, onEvent and the timer all
 * report through destroyWithReason, which runs once per load, records elapsed time with the reason
 * and closes the loader. Most other interface methods do nothing or return null.
 */
package app.ads;

import android.content.Context;
import android.os.Bundle;

import java.util.concurrent.atomic.AtomicBoolean;

import ads.ServiceLocator;
import ads.client.AdCallbackHolder;
import ads.client.AdClickListener2;
import ads.client.AdEventHolder;
import ads.client.AdEventListener;
import ads.client.AdErrorListener;
import ads.client.AdListenerAdapter;
import ads.client.AdMetadataListener;
import ads.client.AdOpenListener;
import ads.client.AdRequestHolder;
import ads.client.AdRequestParcel;
import ads.client.AdServiceRegistry;
import ads.client.AdSizeHolder;
import ads.client.AdStateHolder;
import ads.client.AdViewHolder;
import ads.client.LiteAdManagerBase;
import ads.client.RewardListener;
import ads.client.VideoController;
import ads.core.DebugHelper;
import app.ads.ObjectWrapper;
import ad.overlay.OverlayListener;
import app.common.Preconditions;

public final class BaseAdView extends LiteAdManagerBase implements OverlayListener, EventListener2 {
    public final AdSession adOwner;
    public final String adUnitId;
    public final Context context;
    /**
     * Timer scheduled by onShow when the loader reports a positive delay; it is removed on destroy
     * so it cannot fire afterwards.
     */
    public RefreshTimer pendingTimer;
    public AdLoadTimer adLoader;
    /**
     * Guards destroyWithReason; loadAd replaces it with a fresh false flag so each new load can be
     * destroyed once.
     */
    public AtomicBoolean destroyed = new AtomicBoolean();
    public final AdRequestBuilder4 loader;
    /**
     * Wall-clock time set in onShow; -1 means the ad was never shown.
     */
    public long loadStartTime = -1;
    public final AdPresenter listener;
    public final VersionInfo requestInfo;

    public BaseAdView(AdSession adSession, Context context2, String str, AdRequestBuilder4 adRequestBuilder4, AdPresenter adPresenter, VersionInfo versionInfo) {
        this.adOwner = adSession;
        this.context = context2;
        this.adUnitId = str;
        this.loader = adRequestBuilder4;
        this.listener = adPresenter;
        this.requestInfo = versionInfo;
        // Registers this view as the presenter's event listener, so presenter events reach onEvent
        // and the other callbacks.
        adPresenter.setEventListener(this);
    }

    public static AdPresenter getPresenter(BaseAdView baseAdView) {
        return baseAdView.listener;
    }

    @Override
    public final ObjectWrapper getVideoController() {
        return null;
    }

    @Override
    public final void setAdEventListener(AdRequestParcel adRequestParcel, AdEventHolder adEventHolder) {
    }

    @Override
    public final void setOnPaidEventListener(AdCallbackHolder holder) {
    }

    @Override
    public final AdStateHolder getAdListener() {
        return null;
    }

    /**
     * compareAndSet lets only the first caller per load proceed, so reasons are recorded once even
     * if the timer and an event race. Elapsed time is now minus loadStartTime, or -1 if onShow
     * never ran; for example, shown at 1000 and destroyed at 4000 with reason 5 records (3000, 5).
     */
    public final synchronized void destroyWithReason(int i) {
        if (this.destroyed.compareAndSet(false, true)) {
            this.listener.loadAds();
            RefreshTimer timer = this.pendingTimer;
            if (timer != null) {
                ServiceLocator.getLogger().remove(timer);
            }
            if (this.adLoader != null) {
                long j = -1;
                if (this.loadStartTime != -1) {
                    j = ServiceLocator.getClock().currentTimeMillis() - this.loadStartTime;
                }
                this.adLoader.record(j, i);
            }
            // destroy runs last, after the timer is removed and the timing is recorded.
            destroy();
        }
    }

    @Override
    public final void setRewardListener(RewardListener rewardListener) {
    }

    @Override
    public final synchronized void setManualImpressionsEnabled(boolean z) {
    }

    @Override
    public final synchronized void destroy() {
        // Throws if called off the main thread, and so does destroyWithReason, which calls this.
        Preconditions.checkMainThread("destroy must be called on the main UI thread.");
        RequestContext loadContext = this.adLoader;
        if (loadContext != null) {
            loadContext.close();
        }
    }

    @Override
    public final synchronized String getMediationAdapterClassName() {
        return null;
    }

    @Override
    public final synchronized AdViewHolder getAdSize() {
        return null;
    }

    @Override
    public final synchronized String getAdUnitId() {
        return this.adUnitId;
    }

    @Override
    public final void setCorrelator(AdRequestHolder adRequestHolder) {
    }

    @Override
    public final synchronized void setAdInfo(CustomRenderedAdLoadedListener customRenderedAdLoadedListener) {
    }

    @Override
    public final boolean isLoading() {
        return false;
    }

    @Override
    public final void setUserId(String str) {
    }

    @Override
    public final synchronized void cleanup() {
    }

    @Override
    public final void setAppEventHandler(StateCallback stateCallback) {
    }

    @Override
    public final AdEventListener getResponseInfo() {
        return null;
    }

    @Override
    public final void onAdLoadError(AdServiceInterface3 adServiceInterface3) {
        this.listener.setAdLoader(adServiceInterface3);
    }

    @Override
    public final synchronized void setAdSize(AdSizeHolder adSizeHolder) {
        Preconditions.checkMainThread("setAdSize must be called on the main UI thread.");
    }

    @Override
    public final void setVideoOptions(AdErrorListener adErrorListener) {
    }

    @Override
    public final synchronized void onShow() {
        // Timing only starts if a loader timer exists; without one, onHide and destroy record
        // nothing.
        if (this.adLoader != null) {
            this.loadStartTime = ServiceLocator.getClock().currentTimeMillis();
            int delay = this.adLoader.getDelay();
            if (delay > 0) {
                this.pendingTimer = new RefreshTimer(this.adOwner.getScheduler(), ServiceLocator.getClock());
                // A delay of zero or less schedules nothing, so the ad is not torn down on a
                // timer.
                this.pendingTimer.schedule(delay, this::onTimerExpired);
            }
        }
    }

    @Override
    public final void setAdLoadCallback(AdClickListener2 adClickListener2) {
        this.loader.setCallback(adClickListener2);
    }

    @Override
    public final synchronized AdSizeHolder getAdSizeInfo() {
        return null;
    }

    @Override
    public final void onDismiss() {
    }

    @Override
    public final synchronized void onHide() {
        AdLoadTimer adLoadTimer = this.adLoader;
        if (adLoadTimer != null) {
            // Records reason 1 with the time shown so far, without going through the destroy
            // guard.
            adLoadTimer.record(ServiceLocator.getClock().currentTimeMillis() - this.loadStartTime, 1);
        }
    }

    @Override
    public final synchronized void setAdMetadataListener(AdListenerAdapter adListenerAdapter) {
    }

    // Maps a one-based reason code to the destroy reason; zero is not a valid code.
    @Override
    public final void setOrientation(int i) {
        // Traced through the branches: code 1 gives reason 2, 2 gives 4, 3 gives 3 and 4 gives 6;
        // codes above 4 return without destroying.
        int i1 = i - 1;
        if (i == 0) {
            throw null;
        }
        if (i1 != 0) {
            int i2 = 2;
            if (i1 != 1) {
                i2 = 3;
                if (i1 != 2) {
                    if (i1 == 3) {
                        i2 = 6;
                    } else {
                        return;
                    }
                }
            } else {
                i2 = 4;
            }
            destroyWithReason(i2);
            return;
        }
        destroyWithReason(2);
    }

    @Override
    public final Bundle getAdMetadata() {
        return new Bundle();
    }

    @Override
    public final synchronized String getResponseId() {
        return null;
    }

    @Override
    public final synchronized boolean isLoaded() {
        return this.loader.isReady();
    }

    @Override
    public final void setResponseInfo(AdEventListener adEventListener) {
    }

    @Override
    public final void setVideoController(ObjectWrapper objectWrapper) {
    }

    @Override
    public final void onBack() {
    }

    @Override
    public final synchronized void resume() {
        Preconditions.checkMainThread("resume must be called on the main UI thread.");
    }

    @Override
    public final void setPublisherData(AdMetadataListener adMetadataListener) {
    }

    @Override
    public final synchronized boolean loadAd(AdRequestParcel adRequestParcel) {
        // The main-thread check is skipped only when both flags are on and the client version is
        // at least the configured minimum.
        boolean booleanValue = ((Boolean) FeatureGate.ENABLE_CHECKS.get()).booleanValue() && ((Boolean) AdServiceRegistry.getInstance().get(FeatureFlags3.MAIN_THREAD_CHECK)).booleanValue();
        Flag flag = FeatureFlags3.MIN_MINOR_VERSION;
        if (this.requestInfo.clientVersion < ((Integer) AdServiceRegistry.getInstance().get(flag)).intValue() || !booleanValue) {
            Preconditions.checkMainThread("loadAd must be called on the main UI thread.");
        }
        ServiceLocator.getViewUtils();
        // With a required app ID missing, the presenter gets error 4 and no load starts.
        if (DebugHelper.isAppIdRequired(this.context) && adRequestParcel.appId == null) {
            AdLog.warn("Failed to load the ad because app ID is missing.");
            this.listener.onResult(AdErrorFactory.create(4, null, null));
            return false;
        } else if (isLoaded()) {
            return false;
        } else {
            // Resets the destroy guard before the new load so its later teardown is not blocked by
            // the previous one.
            this.destroyed = new AtomicBoolean();
            return this.loader.load(adRequestParcel, this.adUnitId, new AdSessionHolder(this), new LoadCallbackHandler(this));
        }
    }

    public final void onTimerExpired() {
        // The timer callback posts to the session executor rather than calling destroyWithReason
        // inline.
        this.adOwner.getExecutor().execute(new Runnable() {
            @Override
            public final void run() {
                BaseAdView.this.destroyWithReason(5);
            }
        });
    }

    @Override
    public final synchronized void onAdImpression() {
    }

    @Override
    public final synchronized void pause() {
        Preconditions.checkMainThread("pause must be called on the main UI thread.");
    }

    @Override
    public final void setAdOverlayListener(AdStateHolder stateHolder) {
    }

    @Override
    public final synchronized VideoController getAdInfo() {
        return null;
    }

    @Override
    public final void onResume() {
    }

    @Override
    public final synchronized void setAdEventHandler(AdOpenListener openListener) {
    }

    @Override
    public final void setInAppPurchaseListener(InAppPurchaseListener purchaseListener) {
    }

    @Override
    public final void setMediationAdapter(String str) {
    }

    @Override
    public final void setImmersiveMode(boolean z) {
    }

    @Override
    public final void setPluginInfo(AdServiceInterface2 adServiceInterface2, String str) {
    }

    @Override
    public final void onEvent() {
        // Any presenter event destroys this view with reason 3.
        destroyWithReason(3);
    }
}
