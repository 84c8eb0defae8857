/*
 * Handles the outcome of an app-open ad load for its AdLoaderBase owner. Both callbacks hold the
 * owner's lock while they clear its loading future, notify the LifecycleListener and report the
 * request: through the AdTracker when the V2 monitoring flag is on and a tracker exists, otherwise
 * by building the Request and logging it to the owner's CuiMonitor. The tracker path returns
 * early, so each outcome goes through only one of the two routes.
 */
package app.ads;

import ads.client.AdErrorParcel;
import ads.client.AdServiceRegistry;

public final class AppOpenLoadCallback implements ResultListener {
    public final LifecycleListener adListener;
    public final AdTracker appOpenCallback;
    public final Request responseHolder;
    public final AppOpenLoadState requestBuilder;
    public final AdLoaderBase owner;

    public AppOpenLoadCallback(AdLoaderBase adLoaderBase, LifecycleListener listener, AdTracker tracker, Request request, AppOpenLoadState loadState) {
        this.owner = adLoaderBase;
        this.adListener = listener;
        this.appOpenCallback = tracker;
        this.responseHolder = request;
        this.requestBuilder = loadState;
    }

    @Override // app.ads.ResultListener
    public final void onSuccess(Object obj) {
        RequestContext requestContext = (RequestContext) obj;
        synchronized (this.owner) {
            AdLoaderBase.clearLoadingFuture(this.owner, null);
            // With FORWARD_LOAD_EVENTS on, the loaded context's event router is pointed at the
            // owner's data provider before the listener sees the result.
            if (((Boolean) AdServiceRegistry.getInstance().get(FeatureFlags3.FORWARD_LOAD_EVENTS)).booleanValue()) {
                requestContext.getEventRouter().setDataProvider(AdLoaderBase.getDataProvider(this.owner));
            }
            this.adListener.onValue(requestContext);
            if (((Boolean) MonitoringFlags.V2_ENABLED.get()).booleanValue()) {
                AdTracker tracker = this.appOpenCallback;
                if (tracker != null) {
                    // The tracker receives the ad id and config directly; the Request is only
                    // marked successful, tracked and flushed.
                    tracker.setAdId(requestContext.getNavigator().adId);
                    tracker.setConfig(requestContext.getStore().getConfig());
                    Request trackedRequest = this.responseHolder;
                    trackedRequest.setSuccess(true);
                    tracker.track(trackedRequest);
                    tracker.flush();
                    return;
                }
            }
            CuiMonitor monitor = AdLoaderBase.getListenerSet(this.owner);
            Request request = this.responseHolder;
            request.setAdId(requestContext.getNavigator().adId);
            request.setConfig(requestContext.getStore().getConfig());
            request.setSuccess(true);
            monitor.logEvent(request.build());
        }
    }

    @Override // app.ads.ResultListener
    public final void onFailure(Throwable th) {
        // The error is built before the lock is taken: from the pending result source when one
        // exists, otherwise from the throwable alone.
        ResultSource resultSource = (ResultSource) AdLoaderBase.getAdRequestCreator(this.owner).get();
        AdErrorParcel error = resultSource == null ? AdErrorFactory.create(th, null) : resultSource.getSource().toAdError(th);
        synchronized (this.owner) {
            AdLoaderBase.clearLoadingFuture(this.owner, null);
            // With a pending source its sink takes the error, and an InitTask is also posted to
            // the owner's executor when FORWARD_LOAD_EVENTS is on; without one, the owner's data
            // provider takes the error and a new ad is built from the stored load state so its
            // response runs.
            if (resultSource != null) {
                resultSource.getSink().setError(error);
                if (((Boolean) AdServiceRegistry.getInstance().get(FeatureFlags3.FORWARD_LOAD_EVENTS)).booleanValue()) {
                    AdLoaderBase.getExecutor(this.owner).execute(new InitTask(this, error));
                }
            } else {
                AdLoaderBase.getDataProvider(this.owner).setError(error);
                ((ResultSource) AdLoaderBase.createAd(this.owner, this.requestBuilder).build()).getSource().getResponse().execute();
            }
            // Each failure is reported under the "AppOpenAdLoader.onFailure" tag before the
            // listener is told the load has completed.
            ErrorReporter.report(error.domain, th, "AppOpenAdLoader.onFailure");
            this.adListener.onComplete();
            if (((Boolean) MonitoringFlags.V2_ENABLED.get()).booleanValue()) {
                AdTracker tracker = this.appOpenCallback;
                if (tracker != null) {
                    tracker.onError(error);
                    Request trackedRequest = this.responseHolder;
                    trackedRequest.setSuccess(false);
                    tracker.track(trackedRequest);
                    tracker.flush();
                    return;
                }
            }
            CuiMonitor monitor = AdLoaderBase.getListenerSet(this.owner);
            Request request = this.responseHolder;
            request.setError(error);
            request.setSuccess(false);
            monitor.logEvent(request.build());
        }
    }
}
