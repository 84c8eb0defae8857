/*
 * Wraps a remote AppOpenAd. Each method that reaches the remote catches a RemoteException and logs
 * it instead of throwing. show passes the remote the wrapped activity and the same EventForwarder
 * that setLoadCallback gives the callback to.
 */
package app.ads;

import adcore.FullScreenContentCallback;
import adsapi.AdMetadataListener;
import adcore.ResponseInfo;

import ads.client.AdViewHolder;
import ads.client.EventForwarder;
import ads.client.ForwardingAdListener;

import app.ads.appopen.AppOpenAdLoader;

import app.ads.ObjectUnwrapper;

import android.app.Activity;
import android.os.RemoteException;

public final class RemoteClient extends AppOpenAdLoader {
    public FullScreenContentCallback callback;
    public AdMetadataListener adListener;
    public final AppOpenAd remote;
    public final String tag;
    public final EventForwarder eventForwarder = new EventForwarder();

    public RemoteClient(AppOpenAd remote, String str) {
        this.remote = remote;
        this.tag = str;
    }

    @Override
    public final void setLoadCallback(FullScreenContentCallback loadCallback) {
        // The callback is kept here and also handed to the forwarder that show later passes to the
        // remote.
        this.callback = loadCallback;
        this.eventForwarder.attachCallback(loadCallback);
    }

    @Override
    public final ResponseInfo getResponseInfo() {
        // Stays null when the remote call fails, so ResponseInfo.from then receives null.
        AdViewHolder adViewHolder = null;
        try {
            adViewHolder = this.remote.getAdInfo();
        } catch (RemoteException e) {
            AdLog.error("#007 Could not call remote method.", e);
        }
        return ResponseInfo.from(adViewHolder);
    }

    @Override
    public final void show(Activity activity) {
        try {
            this.remote.setFullScreenCallback(ObjectUnwrapper.wrap(activity), this.eventForwarder);
        } catch (RemoteException e) {
            AdLog.error("#007 Could not call remote method.", e);
        }
    }

    @Override
    public final void setMetadataListener(AdMetadataListener listener) {
        this.adListener = listener;
        try {
            // The listener is wrapped in a ForwardingAdListener before it goes to the remote; the
            // field keeps it even when the call fails.
            this.remote.setAdCallback(new ForwardingAdListener(listener));
        } catch (RemoteException e) {
            AdLog.error("#007 Could not call remote method.", e);
        }
    }

    @Override
    public final void setEnabled(boolean z) {
        try {
            this.remote.setImmersiveMode(z);
        } catch (RemoteException e) {
            AdLog.error("#007 Could not call remote method.", e);
        }
    }
}
