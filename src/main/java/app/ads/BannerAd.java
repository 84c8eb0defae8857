/*
 * Manages one banner ad slot. loadAd checks the thread, the app ID and whether a load is already
 * pending, re-arms teardown and hands the request to the loader with callbacks bound to this
 * banner. startRefreshTimer records when display began and schedules onRefresh after the ad's
 * refresh interval. Pause, the event callback and refresh all lead into destroyWithReason, which
 * tears down at most once per load and ends in destroy. Many interface methods are empty or return
 * null, and the frame, size and lifecycle methods first check that they run on the main thread.
 */
package app.ads;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import client.AdCallbackHolder;
import client.AdClickListener2;
import client.AdErrorListener;
import client.AdEventListener;
import client.AdListenerAdapter;
import client.AdListenerHolder;
import client.AdLoadCallback;
import client.AdMetadataListener;
import client.AdOpenListener;
import client.AdRequestHolder;
import client.AdRequestParcel;
import client.AdServiceLocator;
import ads.client.AdServiceRegistry;
import client.AdSizeHolder;
import client.AdStateHolder;
import client.AdViewHolder;
import client.LiteAdManagerBase;
import client.VideoController;
import ads.core.DebugHelper;
import app.ads.ObjectUnwrapper;
import app.ads.ObjectWrapper;
import ad.overlay.Insets;
import ad.overlay.LifecycleListener;
import ads.ServiceLocator;

import com.google.android.gms.ads.internal.overlay.zzr;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicBoolean;

public final class BannerAd extends LiteAdManagerBase implements LifecycleListener, EventListener2, RefreshableAd {
    /**
     * Frame built from the context in the constructor; getAdFrame wraps it and destroyWithReason
     * removes its child views.
     */
    public final ViewGroup adFrame;
    public final Context context;
    /**
     * Set only by startRefreshTimer when the ad has a positive interval, and passed to the
     * logger's remove during teardown.
     */
    public RefreshTimer refreshTimer;
    /**
     * Ad currently shown; getAdSize, destroy, destroyWithReason and startRefreshTimer check it for
     * null, while buildAdSize expects it set.
     */
    public LoadedBannerAd currentAd;
    public final AdSize adLoader;
    public final String adUnitId;
    public final VersionInfo requestInfo;
    public final AdPresenter listener;
    /**
     * Turned true by the first destroyWithReason of a load so that later calls skip the teardown.
     */
    public AtomicBoolean destroyed = new AtomicBoolean();
    /**
     * Millisecond time at which display began, or -1 until startRefreshTimer sets it; used to
     * report how long the ad lived.
     */
    public long loadStartTime = -1;
    public final AppServices scheduler;

    public BannerAd(
        AppServices scheduler,
        Context context,
        String adUnitId,
        AdSize adLoader,
        AdPresenter listener,
        VersionInfo requestInfo) {
        this.adFrame = new FrameLayout(context);
        this.scheduler = scheduler;
        this.context = context;
        this.adUnitId = adUnitId;
        this.adLoader = adLoader;
        this.listener = listener;
        listener.setCloseListener(this);
        this.requestInfo = requestInfo;
    }

    public static AdSizeHolder buildAdSize(BannerAd bannerAd) {
        return AdSizes.fromSizes(bannerAd.context, Collections.singletonList(bannerAd.currentAd.getSizeInfo()));
    }

    public static VersionInfo getRequestInfo(BannerAd bannerAd) {
        return bannerAd.requestInfo;
    }

    /**
     * Insets come from the BANNER_PADDING flag: bottom is fixed at 50 and right always gets the
     * padding, while a right-to-left ad puts the other padding on top instead of on the left. With
     * padding 10, right-to-left gives top 10, left 0, right 10, and left-to-right gives top 0,
     * left 10, right 10.
     */
    public static zzr createAdOverlay(BannerAd bannerAd, LoadedBannerAd ad) {
        boolean rtl = ad.isRightToLeft();
        int intValue = ((Integer) AdServiceRegistry.getInstance().get(FeatureFlags3.BANNER_PADDING))
            .intValue();
        Insets insets = new Insets();
        insets.bottom = 50;
        insets.top = rtl ? intValue : 0;
        insets.left = rtl ? 0 : intValue;
        insets.right = intValue;
        return new zzr(bannerAd.context, insets, bannerAd);
    }

    public static ViewGroup getAdFrameOf(BannerAd bannerAd) {
        return bannerAd.adFrame;
    }

    public static AdPresenter getListenerOf(BannerAd bannerAd) {
        return bannerAd.listener;
    }

    @Override
    public final ObjectWrapper getAdFrame() {
        // Fails unless called on the main thread, then returns the frame inside an ObjectWrapper.
        app.common.Preconditions.checkMainThread("getAdFrame must be called on the main UI thread.");
        return ObjectUnwrapper.wrap(this.adFrame);
    }

    @Override
    public final void onAdEvent(AdRequestParcel request, AdLoadCallback event) {
    }

    /**
     * Runs when the refresh timer fires. Teardown with reason 5 always happens on the UI thread:
     * directly if already there, otherwise posted to the UI executor.
     */
    public final void onRefresh() {
        AdServiceLocator.ensureInitialized();
        if (AdUtils2.isMainThread()) {
            destroyWithReason(5);
        } else {
            this.scheduler.getUiExecutor().execute(() -> destroyWithReason(5));
        }
    }

    @Override
    public final void setCallback(AdCallbackHolder callback) {
    }

    @Override
    public final AdStateHolder getAdInfo() {
        return null;
    }

    @Override
    public final void setAdListener(AdListenerHolder adListener) {
    }

    @Override
    public final synchronized void setManualImpressionsEnabled(boolean manualImpressionsEnabled) {
    }

    /**
     * Only closes the current ad; the destroyed flag and the frame are left to destroyWithReason,
     * which calls this last.
     */
    @Override
    public final synchronized void destroy() {
        app.common.Preconditions.checkMainThread("destroy must be called on the main UI thread.");
        LoadedBannerAd ad = this.currentAd;
        if (ad != null) {
            ad.close();
        }
    }

    @Override
    public final synchronized String getMediationAdapterClassName() {
        return null;
    }

    @Override
    public final synchronized AdViewHolder getAdSizes() {
        return null;
    }

    @Override
    public final synchronized String getAdUnitId() {
        return this.adUnitId;
    }

    @Override
    public final void setVideoOptions(AdRequestHolder videoOptions) {
    }

    @Override
    public final synchronized void setAdMetadata(CustomRenderedAdLoadedListener adMetadata) {
    }

    @Override
    public final boolean isLoading() {
        return false;
    }

    @Override
    public final void setUserId(String userId) {
    }

    @Override
    public final synchronized void onAdClosed() {
    }

    @Override
    public final void setVideoDelegate(StateCallback videoDelegate) {
    }

    @Override
    public final AdEventListener getVideoInfo() {
        return null;
    }

    @Override
    public final void setErrorListener(AdServiceInterface3 errorListener) {
        this.listener.setAdLoader(errorListener);
    }

    /**
     * compareAndSet lets only the first caller proceed, so a pause after a refresh does nothing
     * until loadAd installs a fresh flag. Callers here pass 3 from onEvent, 4 from onPause and 5
     * from refresh.
     */
    public final synchronized void destroyWithReason(int reason) {
        if (this.destroyed.compareAndSet(false, true)) {
            LoadedBannerAd ad = this.currentAd;
            // Gives the ad's own listener to the presenter before loadAds, when the ad has one.
            if (!(ad == null || ad.getAdListener() == null)) {
                this.listener.setLoadCallback(ad.getAdListener());
            }
            this.listener.loadAds();
            this.adFrame.removeAllViews();
            if (this.refreshTimer != null) {
                ServiceLocator.getLogger().remove(this.refreshTimer);
            }
            if (this.currentAd != null) {
                // Lifetime stays -1 if no start time was recorded; for example, a start at 1000
                // and teardown at 31000 reports 30000.
                long j = -1;
                if (this.loadStartTime != -1) {
                    j = ServiceLocator.getClock().currentTimeMillis() - this.loadStartTime;
                }
                this.currentAd.onDestroyed(j, reason);
            }
            // destroy checks for the main thread, which onRefresh ensures by posting to the UI
            // executor when it is called off that thread.
            destroy();
        }
    }

    @Override
    public final void onPause() {
        destroyWithReason(4);
    }

    @Override
    public final synchronized void setAdSize(AdSizeHolder adSize) {
        app.common.Preconditions.checkMainThread("setAdSize must be called on the main UI thread.");
    }

    @Override
    public final void setIconAdOptions(AdErrorListener iconAdOptions) {
    }

    @Override
    public final void setAdClickListener(AdClickListener2 adClickListener) {
        this.adLoader.setClickListener(adClickListener);
    }

    @Override
    public final synchronized AdSizeHolder getAdSize() {
        app.common.Preconditions.checkMainThread("getAdSize must be called on the main UI thread.");
        if (this.currentAd != null) {
            return AdSizes.fromSizes(this.context, Collections.singletonList(this.currentAd.getSizeInfo()));
        }
        return null;
    }

    @Override
    public final synchronized void setVideoOptionsEx(AdListenerAdapter adListenerAdapter) {
    }

    @Override
    public final Bundle getAdMetadataBundle() {
        return new Bundle();
    }

    @Override
    public final synchronized String getMediationAdapter() {
        return null;
    }

    @Override
    public final synchronized boolean isLoadingAd() {
        // Delegates to the loader, so loadAd refuses a second request while one is pending.
        return this.adLoader.isLoading();
    }

    @Override
    public final void setPaidEventListener(AdEventListener paidEventListener) {
    }

    @Override
    public final void setAdMetadataListener(ObjectWrapper adMetadataListener) {
    }

    @Override
    public final synchronized void resume() {
        app.common.Preconditions.checkMainThread("resume must be called on the main UI thread.");
    }

    @Override
    public final void setAdLoadListener(AdMetadataListener adLoadListener) {
    }

    @Override
    public final synchronized boolean loadAd(AdRequestParcel request) {
        // backgroundLoad stays false unless both BACKGROUND_LOADING and ALLOW_BACKGROUND_LOAD are
        // true. With both true, client version 5 and a minimum of 3, the main-thread check is
        // skipped; version 2 would enforce it.
        boolean backgroundLoad = false;
        if (((Boolean) LoadFlags.BACKGROUND_LOADING.get()).booleanValue()) {
            backgroundLoad = ((Boolean) AdServiceRegistry.getInstance().get(FeatureFlags3.ALLOW_BACKGROUND_LOAD))
                .booleanValue();
        }
        // Loading off the main thread is only allowed when enabled and the client version supports it.
        if (this.requestInfo.clientVersion < ((Integer) AdServiceRegistry.getInstance().get(FeatureFlags3.MIN_BACKGROUND_LOAD_VERSION))
            .intValue() || !backgroundLoad) {
            app.common.Preconditions.checkMainThread("loadAd must be called on the main UI thread.");
        }
        ServiceLocator.getViewUtils();
        // When the context requires an app ID and the request has none, the presenter gets error
        // code 4 and nothing loads.
        if (DebugHelper.requiresAppId(this.context) && request.appId == null) {
            AdLog.error("Failed to load the ad because app ID is missing.");
            this.listener.onResult(AdErrors.create(4, null, null));
            return false;
        }
        // A pending load makes this call return false without changing any state.
        if (isLoadingAd()) {
            return false;
        }
        // Replacing the flag object re-arms teardown for the new load.
        this.destroyed = new AtomicBoolean();
        BannerLoadInfo loadInfo = new BannerLoadInfo(this);
        // The load info and the callback both hold this banner, so results come back into it.
        return this.adLoader.loadAd(request, this.adUnitId, loadInfo, new BannerLoadCallback(this));
    }

    /**
     * The start time is recorded for any current ad, but only a positive refresh interval
     * schedules a timer, so zero or a negative value means no automatic refresh.
     */
    @Override
    public final void startRefreshTimer() {
        if (this.currentAd != null) {
            this.loadStartTime = ServiceLocator.getClock().currentTimeMillis();
            int interval = this.currentAd.getRefreshInterval();
            if (interval > 0) {
                this.refreshTimer =
                    new RefreshTimer(this.scheduler.getScheduledExecutor(), ServiceLocator.getClock());
                this.refreshTimer.schedule(interval, this::onRefresh);
            }
        }
    }

    @Override
    public final void onAdClicked() {
    }

    @Override
    public final synchronized void pause() {
        app.common.Preconditions.checkMainThread("pause must be called on the main UI thread.");
    }

    @Override
    public final void setVideoListener(AdStateHolder videoListener) {
    }

    @Override
    public final synchronized VideoController getAdResponse() {
        return null;
    }

    @Override
    public final synchronized void setInAppPurchaseListener(AdOpenListener inAppPurchaseListener) {
    }

    @Override
    public final void setCustomRenderer(CustomRenderer customRenderer) {
    }

    @Override
    public final void setCustomData(String customData) {
    }

    @Override
    public final void setImmersiveMode(boolean immersiveModeEnabled) {
    }

    @Override
    public final void setRewardedListener(AdServiceInterface2 adServiceInterface2, String str) {
    }

    /**
     * The event callback tears the banner down with reason 3.
     */
    @Override
    public final void onEvent() {
        destroyWithReason(3);
    }
}
