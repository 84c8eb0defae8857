/*
 * Wraps a remote rewarded-ad service behind the rewarded.AdSession API. The constructor asks
 * AdServiceLocator for a service bound to the ad unit. Each public method forwards to that service
 * only when it is non-null, adapting listeners into remote-side wrappers, and logs and swallows
 * any RemoteException, so no call throws to the caller. One CallbackHolder carries the content
 * callback and reward listener, and show hands it to the remote service.
 */
package app.ads;

import adsdk.ContentCallback;

import adclient.AdConfig;
import adclient.AdRequest;
import adclient.AdServiceLocator;
import adclient.AdViewHolder;
import adclient.ForwardingAdListener;
import adclient.ListenerAdapter;
import app.ads.ObjectUnwrapper;

import android.app.Activity;
import android.content.Context;
import android.os.RemoteException;

public final class AdSessionWrapper extends rewarded.AdSession {
    public final String adUnitId;
    public final Context appContext;
    /**
     * Every method checks this for null before use, so a missing service turns each call into a
     * no-op.
     */
    public final RemoteCallbackService remote;
    /**
     * Collects the content callback and reward listener so show can register them with the remote
     * service as a single object.
     */
    public final CallbackHolder holder;
    public adsdk.AdMetadataListener adMetadataListener;
    public rewardedext.ChangeListener callbackListener;
    public ContentCallback callback;

    public AdSessionWrapper(Context context, String adUnitId) {
        this.adUnitId = adUnitId;
        // Keeps the application context rather than the passed one; loadAd uses it to convert
        // requests.
        this.appContext = context.getApplicationContext();
        this.remote = AdServiceLocator.getInstance().createService(context, adUnitId, new AdapterFactory());
        this.holder = new CallbackHolder();
    }

    @Override
    public final void setContentCallback(ContentCallback callback) {
        this.callback = callback;
        this.holder.setContentCallback(callback);
    }

    @Override
    public final void show(Activity activity, adsdk.RewardListener rewardListener) {
        // The reward listener goes into the holder before the holder is registered, so it is
        // present when the remote show runs.
        this.holder.setRewardListener(rewardListener);
        try {
            if (this.remote != null) {
                this.remote.setCallback(this.holder);
                // The Activity is wrapped with ObjectUnwrapper.wrap before it is passed to the
                // remote service.
                this.remote.show(ObjectUnwrapper.wrap(activity));
            }
        } catch (RemoteException e) {
            // The failure is only logged, so the caller sees the ad simply not shown.
            AdLog.error("#007 Could not call remote method.", e);
        }
    }

    public final void loadAd(AdRequest adRequest, rewarded.LoadCallback callback) {
        try {
            if (this.remote != null) {
                // The request is converted with the application context, and the adapter also gets
                // this wrapper along with the caller's callback.
                this.remote.loadAd(
                        AdConfig.INSTANCE.convert(this.appContext, adRequest),
                        new LoadCallbackAdapter(callback, this));
            }
        } catch (RemoteException e) {
            AdLog.error("#007 Could not call remote method.", e);
        }
    }

    @Override
    public final void setAppEventListener(rewardedext.AppEventListener appEventListener) {
        try {
            if (this.remote != null) {
                this.remote.setAppEventListener(new AppEventListenerAdapter(appEventListener));
            }
        } catch (RemoteException e) {
            AdLog.error("#007 Could not call remote method.", e);
        }
    }

    @Override
    public final adsdk.ResponseInfo getResponseInfo() {
        AdViewHolder info = null;
        try {
            if (this.remote != null) {
                info = this.remote.getInfo();
            }
        } catch (RemoteException e) {
            AdLog.error("#007 Could not call remote method.", e);
        }
        // ResponseInfo.from receives null when the service is absent or the call failed.
        return adsdk.ResponseInfo.from(info);
    }

    @Override
    public final void setAdMetadataListener(adsdk.AdMetadataListener adMetadataListener) {
        // Stored locally before the remote call, so it is kept even if forwarding fails.
        this.adMetadataListener = adMetadataListener;
        try {
            if (this.remote != null) {
                this.remote.setAdMetadataListener(new ForwardingAdListener(adMetadataListener));
            }
        } catch (RemoteException e) {
            AdLog.error("#007 Could not call remote method.", e);
        }
    }

    @Override
    public final void setChangeListener(rewardedext.ChangeListener eventListener) {
        // Kept even when the remote call fails, as in setAdMetadataListener.
        this.callbackListener = eventListener;
        try {
            if (this.remote != null) {
                this.remote.setChangeListener(new ListenerAdapter(eventListener));
            }
        } catch (RemoteException e) {
            AdLog.error("#007 Could not call remote method.", e);
        }
    }

    @Override
    public final void setImmersiveMode(boolean immersiveMode) {
        try {
            if (this.remote != null) {
                this.remote.setImmersiveMode(immersiveMode);
            }
        } catch (RemoteException e) {
            AdLog.error("#007 Could not call remote method.", e);
        }
    }
}
