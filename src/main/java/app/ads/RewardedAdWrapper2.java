package app.ads;

import api.AdMetadataListener;
import api.AdResponseInfo;
import api.ContentCallback;
import api.PaidEventListener;
import client.AdConfig;
import client.AdRequestParams;
import client.AdServiceLocator;
import client.AdViewHolder;
import client.ForwardingAdListener;
import client.ListenerAdapter;
import rewarded.AdStateListener;
import rewarded.RewardedAdBase;
import rewarded.RewardedLoadCallback;
import rewarded.VerificationOptions;
import app.ads.ObjectUnwrapper;

import android.app.Activity;
import android.content.Context;
import android.os.RemoteException;

/**
 * Rewarded ad backed by a remote service. Every call is skipped when remoteAd is null, and a
 * RemoteException is logged rather than thrown.
 */
public final class RewardedAdWrapper2 extends RewardedAdBase {
    public final AdEventHandler eventHandler;

    public final String adUnitId;
    public final Context appContext;

    public AdStateListener adListener;
    public AdMetadataListener adMetadataListener;
    public ContentCallback fullScreenCallback;
    public final RemoteCallbackService remoteAd;

    public RewardedAdWrapper2(Context context, String str) {
        // Keeps the application context rather than the one passed in, so a loaded ad does not
        // hold on to an Activity.
        this.appContext = context.getApplicationContext();
        this.adUnitId = str;
        // This may be null; every method below checks for that.
        this.remoteAd = AdServiceLocator.getInstance().createRewardedAd(context, str, new AdapterFactory());
        this.eventHandler = new AdEventHandler();
    }

    @Override
    public final void setContentCallback(ContentCallback fullScreenContentCallback) {
        this.fullScreenCallback = fullScreenContentCallback;
        this.eventHandler.setFullScreenCallback(fullScreenContentCallback);
    }

    @Override
    public final void show(Activity activity, PaidEventListener onPaidEventListener) {
        // Stored before the remote check, so the paid listener is kept even when there is no
        // remote ad.
        this.eventHandler.setOnPaidEventListener(onPaidEventListener);
        // A null activity only logs a warning and show still proceeds.
        if (activity == null) {
            AdLog.warn("The activity for show is null, will proceed with show using the context provided when loading the ad.");
        }
        try {
            RemoteCallbackService remoteCallbackService = this.remoteAd;
            if (remoteCallbackService != null) {
                // The handler is attached before show so that callbacks raised by show reach it.
                remoteCallbackService.setEventHandler(this.eventHandler);
                this.remoteAd.show(ObjectUnwrapper.wrap(activity));
            }
        } catch (RemoteException e) {
            AdLog.error("#007 Could not call remote method.", e);
        }
    }

    public final void loadAd(AdRequestParams adRequest, RewardedLoadCallback loadCallback) {
        try {
            RemoteCallbackService remoteCallbackService = this.remoteAd;
            if (remoteCallbackService != null) {
                // Load results reach loadCallback through an adapter that also holds this wrapper.
                remoteCallbackService.load(AdConfig.INSTANCE.build(this.appContext, adRequest), new ListenerAdapter2(loadCallback, this));
            }
        } catch (RemoteException e) {
            AdLog.error("#007 Could not call remote method.", e);
        }
    }



    @Override
    public final void setVerificationOptions(VerificationOptions options) {
        // Null options are ignored and nothing is sent.
        if (options != null) {
            try {
                RemoteCallbackService remoteCallbackService = this.remoteAd;
                if (remoteCallbackService != null) {
                    remoteCallbackService.setVerificationOptions(new VerificationOptionsParcel(options));
                }
            } catch (RemoteException e) {
                AdLog.error("#007 Could not call remote method.", e);
            }
        }
    }

    @Override
    public final AdResponseInfo getResponseInfo() {
        AdViewHolder response;
        // Stays null when there is no remote ad or the call fails, and null is then passed to
        // from.
        response = null;
        try {
            RemoteCallbackService remoteCallbackService = this.remoteAd;
            if (remoteCallbackService != null) {
                response = remoteCallbackService.getResponse();
            }
        } catch (RemoteException e) {
            AdLog.error("#007 Could not call remote method.", e);
        }
        return AdResponseInfo.from(response);
    }

    @Override
    public final void setMetadataListener(AdMetadataListener adMetadataListener) {
        try {
            // The listener is stored before the remote call, so it is kept even if forwarding
            // fails.
            this.adMetadataListener = adMetadataListener;
            RemoteCallbackService remoteCallbackService = this.remoteAd;
            if (remoteCallbackService != null) {
                remoteCallbackService.setMetadataListener(new ForwardingAdListener(adMetadataListener));
            }
        } catch (RemoteException e) {
            AdLog.error("#007 Could not call remote method.", e);
        }
    }

    @Override
    public final void setAdListener(AdStateListener adListener) {
        try {
            // The listener is stored before the remote call, so it is kept even if forwarding
            // fails.
            this.adListener = adListener;
            RemoteCallbackService remoteCallbackService = this.remoteAd;
            if (remoteCallbackService != null) {
                remoteCallbackService.setAdListener(new ListenerAdapter(adListener));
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
                remoteCallbackService.setModeEnabled(z);
            }
        } catch (RemoteException e) {
            AdLog.error("#007 Could not call remote method.", e);
        }
    }
}
