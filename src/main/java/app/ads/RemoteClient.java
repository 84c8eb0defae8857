package app.ads;

import api.AdLoadCallback;
import api.AdMetadataListener;
import api.ResponseInfo;

import client.AdViewHolder;
import client.ForwardingAdListener;

import app.ads.appopen.AppOpenAdLoader;

import app.ads.ObjectUnwrapper;

import android.app.Activity;
import android.os.RemoteException;

public final class RemoteClient extends AppOpenAdLoader {
    public AdLoadCallback callback;
    public AdMetadataListener adListener;
    public final RemoteAd remote;
    public final String tag;
    public final EventForwarder eventForwarder = new EventForwarder();

    public RemoteClient(RemoteAd remote, String str) {
        this.remote = remote;
        this.tag = str;
    }

    @Override
    public final void setLoadCallback(AdLoadCallback loadCallback) {
        this.callback = loadCallback;
        this.eventForwarder.attachCallback(loadCallback);
    }

    @Override
    public final ResponseInfo getResponseInfo() {
        AdViewHolder adViewHolder = null;
        try {
            adViewHolder = this.remote.getAdViewHolder();
        } catch (RemoteException e) {
            AdLog.error("#007 Could not call remote method.", e);
        }
        return ResponseInfo.fromViewHolder(adViewHolder);
    }

    @Override
    public final void show(Activity activity) {
        try {
            this.remote.register(ObjectUnwrapper.wrap(activity), this.eventForwarder);
        } catch (RemoteException e) {
            AdLog.error("#007 Could not call remote method.", e);
        }
    }

    @Override
    public final void setMetadataListener(AdMetadataListener listener) {
        this.adListener = listener;
        try {
            this.remote.setAdListener(new ForwardingAdListener(listener));
        } catch (RemoteException e) {
            AdLog.error("#007 Could not call remote method.", e);
        }
    }

    @Override
    public final void setEnabled(boolean z) {
        try {
            this.remote.setEnabled(z);
        } catch (RemoteException e) {
            AdLog.error("#007 Could not call remote method.", e);
        }
    }
}
