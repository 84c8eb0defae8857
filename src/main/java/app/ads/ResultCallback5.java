/*
 * Handles a resolved click URL string. It sends the string straight to the ClickSink, or, when the
 * ad logs HTTP tracks, records it with a timestamp and ad id as a ClickRecord for the
 * ClickTracker. Failures are ignored.
 */
package app.ads;

import ads.ServiceLocator;
import ads.client.AdServiceRegistry;

public final class ResultCallback5 implements ResultListener {
    public final AdWebView adWebView;
    public final ClickSink clickSink;
    public final ClickTracker clickTracker;

    @Override
    public final void onFailure(Throwable th) {
    }

    public ResultCallback5(AdWebView adWebView, ClickSink clickSink, ClickTracker clickTracker) {
        this.adWebView = adWebView;
        this.clickSink = clickSink;
        this.clickTracker = clickTracker;
    }

    @Override
    public final void onSuccess(Object result) {
        // Any result that is not a String fails here with a ClassCastException.
        String value = (String) result;
        if (!this.adWebView.getAdInfo().logHttpTracks) {
            this.clickSink.click(value, null);
            return;
        }
        // Type 2 when connected, or when the flag and the option both allow it.
        ClickRecord clickRecord = new ClickRecord(ServiceLocator.getClock().currentTimeMillis(), this.adWebView.getAdInfo().id, value, (ServiceLocator.getThreadPool().isNetworkConnected(this.adWebView.getContext()) || (((Boolean) AdServiceRegistry.getInstance().get(FeatureFlags3.altTypeFlag)).booleanValue() && this.adWebView.getAdInfo().allowOfflineTracks)) ? 2 : 1);
        this.clickTracker.track(clickRecord);
    }
}
