/*
 * Receives the outcome of a rewarded ad load and routes it, under a lock on the shared
 * RewardedAdLoader, to the loader's session or mediator, the lifecycle listener, and one reporting
 * sink. When MonitoringFlags.V2_ENABLED is true and a RewardedListener was supplied, the shared
 * Request goes to that listener and finish() ends the call. Otherwise the Request is built and
 * logged to the loader's CuiMonitor. Both paths mark the same loadResult Request with the outcome
 * before handing it on.
 */
package app.ads;

import common.AdErrorParcel;

public final class RewardedLoadCallback implements ResultListener {
    public final RewardedAdLoader adLoader;
    public final LifecycleListener listener;
    public final RewardedListener callback;
    public final Request loadResult;
    public final AdFactory adFactory;

    public RewardedLoadCallback(RewardedAdLoader adLoader2, LifecycleListener listener2, RewardedListener callback, Request loadResult, AdFactory adFactory) {
        this.adLoader = adLoader2;
        this.listener = listener2;
        this.callback = callback;
        this.loadResult = loadResult;
        this.adFactory = adFactory;
    }

    @Override
    public final void onFailure(Throwable throwable) {
        // The current session decides how the throwable becomes an AdErrorParcel; this conversion
        // happens before the lock is taken.
        BaseSource baseSource = (BaseSource) RewardedAdLoader.getSessionSupplier(adLoader).getCurrent();
        AdErrorParcel adErrorParcel;
        if (baseSource == null) {
            adErrorParcel = AdErrorFactory.fromThrowable(throwable, null);
        } else {
            adErrorParcel = baseSource.getTransport().toAdError(throwable);
        }

        // With a session, the error is stored on its configurator and RewardedFailureTask is
        // queued on the loader's executor. Without one, the mediator keeps the error and a fresh
        // ad request built from adFactory has its configurator started.
        synchronized (adLoader) {

            if (baseSource != null) {
                baseSource.getConfigurator().setError(adErrorParcel);
                RewardedAdLoader.getExecutor(adLoader).execute(new RewardedFailureTask(this, adErrorParcel));
            } else {
                RewardedAdLoader.getMediator(adLoader).setError(adErrorParcel);
                RewardedAdLoader.createAdRequest(adLoader, adFactory).getSession().getTransport().getConfigurator().start();
            }

            ErrorLogger.log(adErrorParcel.errorInfo, throwable, "RewardedAdLoader.onFailure");
            listener.onComplete();
            // The flag value is unboxed, so a null value throws NullPointerException; a null
            // callback falls through to the monitor path even when the flag is on.
            if ((Boolean) MonitoringFlags.V2_ENABLED.getValue()) {
                RewardedListener rewardedListener = callback;
                if (rewardedListener != null) {
                    rewardedListener.onError(adErrorParcel);
                    Request request = loadResult;
                    request.setSuccess(false);
                    rewardedListener.setRequest(request);
                    rewardedListener.finish();
                    return;
                }
            }
            CuiMonitor monitor = RewardedAdLoader.getMonitor(adLoader);
            Request request = loadResult;
            request.setError(adErrorParcel);
            request.setSuccess(false);
            monitor.logEvent(request.build());
        }
    }

    @Override
    public final void onValue(Object value) {
        // Any value that is not a RewardedResult throws ClassCastException before the lock is
        // taken.
        LoadedAd rewardedResult = (RewardedResult) value;

        synchronized (this.adLoader) {
            rewardedResult.getSettings().setMediator(RewardedAdLoader.getMediator(this.adLoader));
            this.listener.onValue(rewardedResult);
            // The mediator's start is only queued on the executor, while close on the next line
            // runs at once on this thread.
            RewardedAdLoader.getExecutor(adLoader).execute(RewardedAdLoader.getMediator(adLoader)::start);
            RewardedAdLoader.getMediator(adLoader).close();
            if ((Boolean) MonitoringFlags.V2_ENABLED.getValue()) {
                RewardedListener rewardedListener = this.callback;
                if (rewardedListener != null) {
                    // Ad unit id and response come from the result's navigator and store, the same
                    // values the monitor path writes onto the Request.
                    rewardedListener.setAdUnitId(rewardedResult.getNavigator().adUnitId);
                    rewardedListener.setResponse(rewardedResult.getStore().getNavigator());
                    Request request = this.loadResult;
                    request.setSuccess(true);
                    rewardedListener.setRequest(request);
                    rewardedListener.finish();
                    return;
                }
            }

            CuiMonitor monitor = RewardedAdLoader.getMonitor(this.adLoader);
            Request request = this.loadResult;
            request.setAdUnitId(rewardedResult.getNavigator().adUnitId);
            request.setResponse(rewardedResult.getStore().getNavigator());
            request.setSuccess(true);
            monitor.logEvent(request.build());
        }
    }
}
