package app.ads;

import android.os.IInterface;
import android.os.RemoteException;

import ads.client.AdCallbackHolder;
import ads.client.AdViewHolder;
import ads.client.VideoController;

/**
 * Binder interface of an app-open ad; {@link AppOpenAdStub} gives its calls codes 2 to 7 and
 * {@link AppOpenAdProxy} sends them.
 */
public interface AppOpenAd extends IInterface {
    VideoController getVideoController();

    void setPresentationCallback(AppOpenCallback callback);

    void setFullScreenCallback(ObjectWrapper activity, AppOpenFullScreenCallback callback) throws RemoteException;

    AdViewHolder getAdInfo() throws RemoteException;

    void setImmersiveMode(boolean immersive) throws RemoteException;

    void setAdCallback(AdCallbackHolder callback) throws RemoteException;
}
