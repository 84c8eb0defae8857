/*
 * Declares the remote contract for a loaded ad. It covers lifecycle calls, load and readiness
 * checks, listener registration, and getters for the ad's text, images, rating and controllers.
 * Every method may throw RemoteException, so callers must handle a failed or dead remote peer on
 * each call.
 */
package app.ads;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;
import ads.client.AdCallbackHolder;
import ads.client.AdStateHolder;
import ads.client.AdViewHolder;
import ads.client.PaidEventListener;
import ads.client.VideoController;

/**
 * Generic ad service interface definition.
 */
public interface AdServiceInterface extends IInterface {
    void initialize() throws RemoteException;

    void destroy() throws RemoteException;

    boolean isLoading() throws RemoteException;

    /**
     * Takes the request as a Bundle and reports its outcome as a boolean.
     */
    boolean loadAd(Bundle param1) throws RemoteException;

    boolean isReady() throws RemoteException;

    void pause() throws RemoteException;

    void resume() throws RemoteException;

    void setCallback(AdCallbackHolder param1) throws RemoteException;

    void recordImpression(Bundle impressionData) throws RemoteException;

    void setAppEventListener(AdStateHolder param1) throws RemoteException;

    void setOnPaidEvent(PaidEventListener param1) throws RemoteException;

    void setAdapterExtras(Bundle param1) throws RemoteException;

    void setListener(AdListenerBinder param1) throws RemoteException;

    String getMediationId() throws RemoteException;

    /**
     * getAdManager and getVideoController both return a VideoController.
     */
    VideoController getAdManager() throws RemoteException;

    ObjectWrapper getMediationAdapter() throws RemoteException;

    ObjectWrapper getOverrideAdapter() throws RemoteException;

    Bundle getExtras() throws RemoteException;

    AdInfo getIcon() throws RemoteException;

    String getBody() throws RemoteException;

    /**
     * getAdapterList and getImages both return raw List types, so element types are unchecked and
     * callers must cast each element.
     */
    List getAdapterList() throws RemoteException;

    String getCategory() throws RemoteException;

    String getHeadline() throws RemoteException;

    MediaInfoService getMediaContent() throws RemoteException;

    String getAdvertiser() throws RemoteException;

    String getPrice() throws RemoteException;

    AdViewHolder getAdSize() throws RemoteException;

    /**
     * The star rating comes back as a primitive double, so no null can stand for a missing rating.
     */
    double getStarRating() throws RemoteException;

    String getStore() throws RemoteException;

    VideoController getVideoController() throws RemoteException;

    List getImages() throws RemoteException;

}  // END INTERFACE
