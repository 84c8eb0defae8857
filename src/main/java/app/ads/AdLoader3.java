/*
 * Loads an ad for a fixed ad unit through a remote ad service and reports to an app-open load
 * callback. The constructor stores the context, unit ID, request, request code and callback; load
 * then asks the backend for a service, wires a click listener and a callback adapter into it, and
 * sends the request built by the default AdConfig. The created service stays in adHandle after
 * load returns.
 */
package app.ads;

import android.content.Context;
import android.os.RemoteException;

import app.ads.appopen.AppOpenAdLoader;
import ads.client.AdClickListener2;
import ads.client.AdConfig;
import ads.client.AdRequest;
import ads.client.AdServiceLocator;
import ads.client.AdServiceProxy;
import ads.client.AdSizeHolder;

public final class AdLoader3 {
    public final String adUnitId;
    public final AdRequest adConfig;
    public AdServiceProxy adHandle;
    public final AdConfig adFormat = AdConfig.DEFAULT;
    public final int requestCode;
    public final AppOpenAdLoader.AppOpenAdLoadCallback eventListener;
    public final CallbackHolder callbacks = new CallbackHolder();
    public final Context context;

    public AdLoader3(Context context, String str, AdRequest adRequest, int i, AppOpenAdLoader.AppOpenAdLoadCallback appOpenAdLoadCallback) {
        this.context = context;
        this.adUnitId = str;
        this.adConfig = adRequest;
        this.requestCode = i;
        this.eventListener = appOpenAdLoadCallback;
    }

    public final void load() {
        try {
            AdSizeHolder adSizeHolder = new AdSizeHolder();
            this.adHandle = AdServiceLocator.getBackend().createService(this.context, adSizeHolder, this.adUnitId, this.callbacks);
            AdClickListener2 adClickListener2 = new AdClickListener2(this.requestCode);
            AdServiceProxy adServiceProxy = this.adHandle;
            // A null service from the backend ends the load quietly: no request is sent and the
            // event listener is never called.
            if (adServiceProxy != null) {
                adServiceProxy.setClickListener(adClickListener2);
                // Listeners are attached before loadAd so that events raised by the load reach
                // them.
                this.adHandle.setCallback(new CallbackAdapter(this.eventListener, this.adUnitId));
                this.adHandle.loadAd(this.adFormat.buildRequest(this.context, this.adConfig));
            }
            return;
        } catch (RemoteException e) {
            AdLog.error("#007 Could not call remote method.", e);
            return;
        }
    }
}
