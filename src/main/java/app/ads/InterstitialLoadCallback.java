/*
 * Handles the outcome of an interstitial load future and updates the owning AdLoader2 while
 * holding its lock. On success it clears the pending load, may stamp tracking data, hands the ad
 * to the lifecycle listener and records a successful result. On failure it converts the throwable
 * to an AdErrorParcel, then reports it, logs it and notifies the listener before recording a
 * failed result. The result goes to the ResultListener when v2 monitoring is on and a listener
 * exists, and otherwise to the owner's CuiMonitor.
 */
package app.ads;

import ads.client.AdErrorParcel;
import ads.client.AdServiceRegistry;

public final class InterstitialLoadCallback implements FutureListener {
    public final AdLoader2 owner;
    public final LifecycleListener loader;
    public final ResultListener listener;
    public final Request adResult;
    public final BaseComponent2 errorReporter;

    public InterstitialLoadCallback(AdLoader2 adLoader, LifecycleListener interstitialAd,
            ResultListener adLoadListener, Request adResult, BaseComponent2 errorReporter) {
        this.owner = adLoader;
        this.loader = interstitialAd;
        this.listener = adLoadListener;
        this.adResult = adResult;
        this.errorReporter = errorReporter;
    }

    @Override
    public final void onSuccess(Object obj) {
        // The cast assumes the future completes with a RenderedInterstitial.
        RenderedAd adResponse = (RenderedInterstitial) obj;
        // Both callbacks lock the same owner, so a success and a failure for this loader cannot
        // interleave their updates.
        synchronized (this.owner) {
            AdLoader2.clearPending(this.owner, null);
            if (((Boolean) AdServiceRegistry.getInstance().get(Flags.AD_LOAD_TRACKING_ENABLED)).booleanValue()) {
                // Stamping happens before onLoaded, so the ad reaches the lifecycle listener
                // already carrying the owner's request time and session id.
                AdEventBuilder adEventBuilder = adResponse.getEventBuilder();
                adEventBuilder.setRequestTime(AdLoader2.getRequestTime(this.owner));
                adEventBuilder.setSessionId(AdLoader2.getSessionId(this.owner));
            }
            this.loader.onLoaded(adResponse);
            if (((Boolean) AdServiceRegistry.getInstance().get(Flags.AD_LOAD_TRACKING_ENABLED)).booleanValue()) {
                // Tracking tasks are queued on the owner's executor rather than run inline while
                // the lock is held.
                AdLoader2.executor(this.owner).execute(new LoadedTask(this));
                AdLoader2.executor(this.owner).execute(new LoadedSignalTask(this));
            }
            // When this branch applies, the result goes only to the listener and the method
            // returns. The CuiMonitor path below therefore runs only when the flag is off or there
            // is no listener.
            if (((Boolean) MonitoringFlags.V2_ENABLED.get()).booleanValue() && this.listener != null) {
                this.listener.setAdId(adResponse.getAdMeta().adId);
                this.listener.setResponseId(adResponse.getAdData().getResponseId());
                this.adResult.setSuccess(true);
                this.listener.onResult(this.adResult);
                this.listener.dispatch();
                return;
            }
            CuiMonitor cuiMonitor = AdLoader2.getCuiMonitor(this.owner);
            this.adResult.setAdId(adResponse.getAdMeta().adId);
            this.adResult.setResponseId(adResponse.getAdData().getResponseId());
            this.adResult.setSuccess(true);
            cuiMonitor.logEvent(this.adResult.build());
        }
    }

    @Override
    public final void onFailure(Throwable th) {
        // The throwable is converted before taking the lock, so the conversion does not run under
        // it.
        AdErrorParcel convert = this.errorReporter.getErrorConverter().convert(th);
        synchronized (this.owner) {
            AdLoader2.clearPending(this.owner, null);
            this.errorReporter.getSink().report(convert);
            if (((Boolean) AdServiceRegistry.getInstance().get(Flags.AD_LOAD_TRACKING_ENABLED)).booleanValue()) {
                AdLoader2.executor(this.owner).execute(new ErrorTask(this, convert));
                AdLoader2.executor(this.owner).execute(new ErrorSignalTask(this, convert));
            }
            // The converted code is logged with the original throwable before the lifecycle
            // listener hears of the failure.
            ErrorLogger.logError(convert.code, th, "InterstitialAdLoader.onFailure");
            this.loader.onFailed();
            if (((Boolean) MonitoringFlags.V2_ENABLED.get()).booleanValue() && this.listener != null) {
                this.listener.onError(convert);
                this.adResult.setSuccess(false);
                this.listener.onResult(this.adResult);
                this.listener.dispatch();
                return;
            }
            CuiMonitor cuiMonitor = AdLoader2.getCuiMonitor(this.owner);
            this.adResult.setError(convert);
            this.adResult.setSuccess(false);
            cuiMonitor.logEvent(this.adResult.build());
        }
    }
}
