/*
 * Client-side rewarded ad that forwards most operations to a remote ad object obtained from the
 * backend at construction. Listeners and callbacks are stored locally and handed to the remote
 * side. The shared AdEventHandler collects the full-screen callback and the paid-event listener,
 * and show registers it as the reward listener. Each remote call is skipped when the remote object
 * is null, and a RemoteException is logged rather than thrown, so callers never see remote
 * failures.
 */
package app.ads;

import adsapi.AdMetadataListener;
import adcore.ResponseInfo;
import adcore.FullScreenContentCallback;
import api.PaidEventListener;
import ads.client.AdConfig;
import ads.client.AdRequest;
import ads.client.AdServiceLocator;
import ads.client.AdViewHolder;
import ads.client.ForwardingAdListener;
import ads.client.ListenerAdapter;
import listeners.EventListener;
import rewarded.RewardedAdBase;
import rewarded.RewardedLoadCallback;
import rewarded.VerificationOptions;
import app.ads.ObjectUnwrapper;

import android.app.Activity;
import android.content.Context;
import android.os.RemoteException;

public final class RewardedAdWrapper2 extends RewardedAdBase {
    /**
     * Shared by setContentCallback and show: it gathers the full-screen callback and paid
     * listener, and show passes it to the remote ad.
     */
    public final AdEventHandler eventHandler;

    public final String adUnitId;
    public final Context appContext;

    public EventListener adListener;
    public AdMetadataListener adMetadataListener;
    public FullScreenContentCallback fullScreenCallback;
    public final RemoteCallbackService remoteAd;

    public RewardedAdWrapper2(Context context, String str) {
        // Keeps the application context, not the caller's, and loadAd later builds requests from
        // it.
        this.appContext = context.getApplicationContext();
        this.adUnitId = str;
        // The remote ad may be null; every method below checks it first and otherwise does
        // nothing.
        this.remoteAd = AdServiceLocator.getBackend().createRewardedAd(context, str, new CallbackHolder());
        this.eventHandler = new AdEventHandler();
    }

    @Override
    public final void setContentCallback(FullScreenContentCallback fullScreenContentCallback) {
        this.fullScreenCallback = fullScreenContentCallback;
        // Also stored on eventHandler, because that object, not this wrapper, is what show hands
        // to the remote ad.
        this.eventHandler.setFullScreenCallback(fullScreenContentCallback);
    }

    @Override
    public final void show(Activity activity, PaidEventListener onPaidEventListener) {
        this.eventHandler.setOnPaidEventListener(onPaidEventListener);
        // A null activity only triggers a warning; show still goes ahead and wraps null.
        if (activity == null) {
            AdLog.warn("The activity for show is null, will proceed with show using the context provided when loading the ad.");
        }
        try {
            RemoteCallbackService remoteCallbackService = this.remoteAd;
            if (remoteCallbackService != null) {
                // The reward listener is set right before showing, so changes made to the handler
                // after loading still reach the remote ad.
                remoteCallbackService.setRewardListener(this.eventHandler);
                this.remoteAd.showDefault(ObjectUnwrapper.wrap(activity));
            }
        } catch (RemoteException e) {
            AdLog.error("#007 Could not call remote method.", e);
        }
    }

    public final void loadAd(AdRequest adRequest, RewardedLoadCallback loadCallback) {
        try {
            RemoteCallbackService remoteCallbackService = this.remoteAd;
            if (remoteCallbackService != null) {
                // The request comes from the default config and the app context; ListenerAdapter2
                // receives both the load callback and this wrapper.
                remoteCallbackService.loadAd(AdConfig.DEFAULT.buildRequest(this.appContext, adRequest), new ListenerAdapter2(loadCallback, this));
            }
        } catch (RemoteException e) {
            AdLog.error("#007 Could not call remote method.", e);
        }
    }



    @Override
    public final void setVerificationOptions(VerificationOptions options) {
        // Null options are ignored without touching the remote ad.
        if (options != null) {
            try {
                RemoteCallbackService remoteCallbackService = this.remoteAd;
                if (remoteCallbackService != null) {
                    remoteCallbackService.onAdMetadataChanged(new VerificationOptionsParcel(options));
                }
            } catch (RemoteException e) {
                AdLog.error("#007 Could not call remote method.", e);
            }
        }
    }

    @Override
    public final ResponseInfo getResponseInfo() {
        AdViewHolder response;
        // Stays null when the remote ad is missing or the call fails, and that null is still
        // passed to ResponseInfo.from.
        response = null;
        try {
            RemoteCallbackService remoteCallbackService = this.remoteAd;
            if (remoteCallbackService != null) {
                response = remoteCallbackService.getResponseInfo();
            }
        } catch (RemoteException e) {
            AdLog.error("#007 Could not call remote method.", e);
        }
        return ResponseInfo.from(response);
    }

    @Override
    public final void setMetadataListener(AdMetadataListener adMetadataListener) {
        try {
            // The field is assigned before the remote call, so it holds the new listener even if
            // that call throws.
            this.adMetadataListener = adMetadataListener;
            RemoteCallbackService remoteCallbackService = this.remoteAd;
            if (remoteCallbackService != null) {
                remoteCallbackService.setPaidEventListener(new ForwardingAdListener(adMetadataListener));
            }
        } catch (RemoteException e) {
            AdLog.error("#007 Could not call remote method.", e);
        }
    }

    @Override
    public final void setAdListener(EventListener adListener) {
        try {
            this.adListener = adListener;
            RemoteCallbackService remoteCallbackService = this.remoteAd;
            if (remoteCallbackService != null) {
                remoteCallbackService.setServerSideVerificationCallback(new ListenerAdapter(adListener));
            }
        } catch (RemoteException e) {
            AdLog.error("#007 Could not call remote method.", e);
        }
    }

    @Override
    public final void setModeEnabled(boolean z) {
        try {
            RemoteCallbackService remoteCallbackService = this.remoteAd;
            if (remoteCallbackService != null) {
                remoteCallbackService.setImmersiveMode(z);
            }
        } catch (RemoteException e) {
            AdLog.error("#007 Could not call remote method.", e);
        }
    }
}
