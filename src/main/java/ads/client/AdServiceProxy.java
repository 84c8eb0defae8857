/*
 * Declares what a client can call on one ad's manager, such as the object AdManagerCreator returns
 * from the services app's creator. Every method declares RemoteException because the manager may
 * live in another process. The setters take the binder types the manager calls back on, such as
 * AdStateCallback for ad events and the proxies for app-event and metadata listeners.
 */
package ads.client;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import app.ads.AdHostInterface;
import app.ads.AdServiceInterface;
import app.ads.AdServiceInterface2;
import app.ads.AdServiceInterface3;
import app.ads.CustomRenderedAdLoadedListener;
import app.ads.ObjectWrapper;
import app.ads.StateCallback;

/**
 * The ad manager of one ad (IAdManager): its listeners, its load, show and lifecycle, as
 * LiteAdManager and the managers of the ad client implement it.
 */
public interface AdServiceProxy extends IInterface {
    ObjectWrapper getViewWrapper() throws RemoteException;

    /**
     * Returns nothing, unlike loadAd; what the load gives is left to the callback.
     */
    void loadAdWithCallback(AdRequestParcel request, AdLoadCallback callback) throws RemoteException;

    void setAdOpenListener(AdOpenListener listener) throws RemoteException;

    AdViewHolder getAdViewHolder() throws RemoteException;

    /**
     * AppEventListenerProxy implements AdStateHolder, so a listener in another process arrives
     * here as that proxy and receives each event's name and data.
     */
    void setAdStateHolder(AdStateHolder appEventListener) throws RemoteException;

    void setManualImpressionsEnabled(boolean enabled) throws RemoteException;

    void destroy() throws RemoteException;

    String getMediationAdapterClassName() throws RemoteException;

    AdInfo getAdInfo() throws RemoteException;

    String getAdUnitId() throws RemoteException;

    void setAdCallbackHolder(AdCallbackHolder paidEventListener) throws RemoteException;

    void setStateCallback(StateCallback callback) throws RemoteException;

    boolean isLoading() throws RemoteException;

    void setUserId(String userId) throws RemoteException;

    void pause() throws RemoteException;

    void setAdServiceInterface3(AdServiceInterface3 listener) throws RemoteException;

    AdEventListener getAdEventListener() throws RemoteException;

    void setCustomRenderedAdLoadedListener(CustomRenderedAdLoadedListener listener) throws RemoteException;

    /**
     * AdSizeHolder's constructors and factories give a banner, multi-size, fluid, empty or
     * interstitial size.
     */
    void setAdSize(AdSizeHolder adSize) throws RemoteException;

    void setAdRequestHolder(AdRequestHolder holder) throws RemoteException;

    void setAdServiceInterface(AdServiceInterface listener) throws RemoteException;

    AdSizeHolder getAdSize() throws RemoteException;

    void setAdListenerAdapter(AdListenerAdapter videoOptions) throws RemoteException;

    Bundle getExtras() throws RemoteException;

    String getResponseId() throws RemoteException;

    boolean isReady() throws RemoteException;

    /**
     * AdStateCallback is one such listener: it turns IAdListener codes 1 to 8 into calls on a
     * banner's AdStateListener.
     */
    void setAdEventListener(AdEventListener listener) throws RemoteException;

    void setViewWrapper(ObjectWrapper activity) throws RemoteException;

    void resume() throws RemoteException;

    /**
     * A listener in another process arrives as AdMetadataListenerProxy, which sends code 1 with an
     * empty request.
     */
    void setAdMetadataListener(AdMetadataListener listener) throws RemoteException;

    boolean loadAd(AdRequestParcel request) throws RemoteException;

    void showInterstitial() throws RemoteException;

    void stopLoading() throws RemoteException;

    /**
     * Takes the same AdViewHolder type that getAdViewHolder gives.
     */
    void setAdViewHolder(AdViewHolder responseInfo) throws RemoteException;

    VideoController getVideoController() throws RemoteException;

    void setAdClickHandler(AdClickHandler handler) throws RemoteException;

    void setAdHostInterface(AdHostInterface host) throws RemoteException;

    void setContentUrl(String contentUrl) throws RemoteException;

    void setImmersiveModeEnabled(boolean enabled) throws RemoteException;

    void registerService(AdServiceInterface2 listener, String name) throws RemoteException;

    /** The orientation an app-open ad is requested for (AdLoader3). */
    void setClickListener(AdClickListener2 orientation) throws RemoteException;

    /** The callback told how the load of an app-open ad ended (AdLoader3). */
    void setCallback(AdLoadListener callback) throws RemoteException;
}
