package app.ads;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

import ads.client.VideoController;

/**
 * Binder interface of a mediated native ad's mapper: the media's current time and aspect ratio.
 *
 * <p>The asset getters NativeAdHolder reads have no transaction code in the tree (the stub,
 * NativeAdMapperWrapper, dispatches codes 1 and 2 only), so by default each read fails with a
 * RemoteException, which NativeAdHolder reports as a failed mapper.
 */
public interface AdService extends IInterface {
    float getCurrentTime() throws RemoteException;

    float getAspectRatio() throws RemoteException;

    static RemoteException noCode(String member) {
        return new RemoteException("IUnifiedNativeAdMapper." + member + ": transaction code not known");
    }

    default VideoController getVideoController() throws RemoteException {
        throw noCode("getVideoController");
    }

    default AdInfo getAdInfo() throws RemoteException {
        throw noCode("getAdInfo");
    }

    default ObjectWrapper getMediaView() throws RemoteException {
        throw noCode("getMediaView");
    }

    default String getHeadline() throws RemoteException {
        throw noCode("getHeadline");
    }

    default List getImages() throws RemoteException {
        throw noCode("getImages");
    }

    default String getBody() throws RemoteException {
        throw noCode("getBody");
    }

    default Bundle getExtras() throws RemoteException {
        throw noCode("getExtras");
    }

    default String getCallToAction() throws RemoteException {
        throw noCode("getCallToAction");
    }

    default ObjectWrapper getSecondaryView() throws RemoteException {
        throw noCode("getSecondaryView");
    }

    default ObjectWrapper getLogo() throws RemoteException {
        throw noCode("getLogo");
    }

    default String getStore() throws RemoteException {
        throw noCode("getStore");
    }

    default String getPrice() throws RemoteException {
        throw noCode("getPrice");
    }

    default double getStarRating() throws RemoteException {
        throw noCode("getStarRating");
    }

    default MediaInfoService getIcon() throws RemoteException {
        throw noCode("getIcon");
    }

    default String getAdvertiser() throws RemoteException {
        throw noCode("getAdvertiser");
    }

    default float getMediaScale() throws RemoteException {
        throw noCode("getMediaScale");
    }
}
