/*
 * Adapts a full-screen ad API onto a service proxy that the backend creates once, in the
 * constructor. Each setter stores the given listener in a field where one exists, then hands the
 * service a forwarding wrapper. show passes the activity to the service as a wrapped object. Every
 * remote call is skipped when the proxy is null, and any RemoteException is caught and logged, so
 * callers never see it. Only loadAd also reports that failure back to its caller.
 */
package app.ads;

import adcore.AdLoadCallback;
import adcore.FullScreenContentCallback;
import adcore.LoadAdError;
import adcore.ResponseInfo;
import ads.client.AdConfig;
import ads.client.AdServiceLocator;
import ads.client.AdSizeHolder;
import ads.client.AdServiceProxy;
import ads.client.AdRequest;
import ads.client.AdViewHolder;
import ads.client.AdLoadCallbackAdapter;
import ads.client.ForwardingAdListener;
import ads.client.ListenerForwarder;
import app.ads.ObjectUnwrapper;

import android.app.Activity;
import android.content.Context;
import android.os.RemoteException;

public final class AdProxy extends fullscreen.FullScreenAd {
    public final Context context;
    public final String adUnitId;
    public final AdConfig adConfig;
    public final AdServiceProxy serviceProxy;
    /**
     * Created during construction and handed to the backend when the service is created.
     */
    public final CallbackHolder callbackHolder = new CallbackHolder();
    public adsapi.AdMetadataListener adMetadataListener;
    public appevents.AppEventListener appEventListener;
    public FullScreenContentCallback resumeCallback;

    public AdProxy(Context context, String adUnitId) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.adConfig = AdConfig.DEFAULT;
        // Every method copies this into a local and checks it for null before making a remote
        // call.
        this.serviceProxy = AdServiceLocator.getBackend().createService(context, new AdSizeHolder(), adUnitId, this.callbackHolder);
    }

    @Override
    public final void setImmersiveMode(boolean immersiveModeEnabled) {
        try {
            AdServiceProxy serviceProxy = this.serviceProxy;
            if (serviceProxy != null) {
                serviceProxy.setImmersiveModeEnabled(immersiveModeEnabled);
            }
        } catch (RemoteException e) {
            AdLog.error("#007 Could not call remote method.", e);
        }
    }

    /**
     * Builds the request from the default config and the stored context, and wraps the callback
     * together with this instance. If the proxy is null, the callback is never invoked.
     */
    public final void loadAd(AdRequest request, AdLoadCallback callback) {
        try {
            AdServiceProxy serviceProxy = this.serviceProxy;
            if (serviceProxy != null) {
                serviceProxy.loadAdWithCallback(this.adConfig.buildRequest(this.context, request), new AdLoadCallbackAdapter(callback, this));
            }
        } catch (RemoteException e) {
            AdLog.error("#007 Could not call remote method.", e);
            // A remote failure reaches the callback as a load error with code 0 and the message
            // Internal Error, so the caller still gets an answer.
            callback.onAdFailedToLoad(new LoadAdError(0, "Internal Error.", "com.google.android.gms.ads", null, null));
        }
    }

    @Override
    public final void setFullScreenCallback(appevents.AppEventListener callback) {
        try {
            this.appEventListener = callback;
            AdServiceProxy serviceProxy = this.serviceProxy;
            if (serviceProxy != null) {
                // A null listener is passed to the service as null rather than wrapped.
                serviceProxy.setAdStateHolder(callback != null ? new AppEventForwarder(callback) : null);
            }
        } catch (RemoteException e) {
            AdLog.error("#007 Could not call remote method.", e);
        }
    }

    @Override
    public final ResponseInfo getResponseInfo() {
        AdViewHolder adViewHolder = null;
        try {
            AdServiceProxy serviceProxy = this.serviceProxy;
            if (serviceProxy != null) {
                adViewHolder = serviceProxy.getAdViewHolder();
            }
        } catch (RemoteException e) {
            AdLog.error("#007 Could not call remote method.", e);
        }
        // When the proxy is null or the call fails, the info is built from a null holder.
        return ResponseInfo.from(adViewHolder);
    }

    @Override
    public final void setFullScreenContentCallback(FullScreenContentCallback callback) {
        try {
            this.resumeCallback = callback;
            AdServiceProxy serviceProxy = this.serviceProxy;
            if (serviceProxy != null) {
                // Unlike the app event setter, this wraps a null callback in a forwarder too.
                serviceProxy.setAdHostInterface(new ListenerForwarder(callback));
            }
        } catch (RemoteException e) {
            AdLog.error("#007 Could not call remote method.", e);
        }
    }

    @Override
    public final void show(Activity activity) {
        // A null activity only triggers a warning; the show still goes ahead with null wrapped.
        if (activity == null) {
            AdLog.warn("The activity for show is null, will proceed with show using"
                    + " the context provided when loading the ad.");
        }
        try {
            AdServiceProxy serviceProxy = this.serviceProxy;
            if (serviceProxy != null) {
                serviceProxy.setViewWrapper(ObjectUnwrapper.wrap(activity));
            }
        } catch (RemoteException e) {
            AdLog.error("#007 Could not call remote method.", e);
        }
    }

    @Override
    public final void setAdListener(adsapi.AdMetadataListener listener) {
        try {
            this.adMetadataListener = listener;
            AdServiceProxy serviceProxy = this.serviceProxy;
            if (serviceProxy != null) {
                serviceProxy.setAdCallbackHolder(new ForwardingAdListener(listener));
            }
        } catch (RemoteException e) {
            AdLog.error("#007 Could not call remote method.", e);
        }
    }
}
