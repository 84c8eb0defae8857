/*
 * Declares a remote interface whose methods may each throw RemoteException, because calls go
 * through IInterface. It groups listener setters, queries for the response id, reward item,
 * response info, load state and metadata, and actions to load and show ads. The two load methods
 * take the same request and callback. show differs from showDefault only by its extra immersive
 * flag.
 */
package app.ads;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;
import ads.client.AdCallbackHolder;
import ads.client.AdMetadataListener;
import ads.client.AdRequestParcel;
import ads.client.AdViewHolder;

public interface RemoteCallbackService extends IInterface {
    void setAdListener(AdEventCallback callback) throws RemoteException;
    String getResponseId() throws RemoteException;
    RewardItem getRewardItem() throws RemoteException;
    AdViewHolder getResponseInfo() throws RemoteException;
    boolean isLoaded() throws RemoteException;
    Bundle getAdMetadata() throws RemoteException;
    void setServerSideVerificationCallback(AdMetadataListener listener) throws RemoteException;
    void onAdMetadataChanged(VerificationOptionsParcel options) throws RemoteException;
    void setPaidEventListener(AdCallbackHolder listener) throws RemoteException;
    void setImmersiveMode(boolean enabled) throws RemoteException;
    void setRewardListener(RewardCallback callback) throws RemoteException;
    void show(ObjectWrapper activity, boolean immersiveMode) throws RemoteException;
    void showDefault(ObjectWrapper activity) throws RemoteException;
    void loadAd(AdRequestParcel request, ServiceCallback callback) throws RemoteException;
    void loadAdDefault(AdRequestParcel request, ServiceCallback callback) throws RemoteException;
}
