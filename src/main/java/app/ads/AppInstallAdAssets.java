package app.ads;

import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import java.util.List;

import ads.client.VideoController;

/**
 * Proxy of a mediation adapter's app-install native ad mapper
 * (INativeAppInstallAdMapper), as a mediation adapter hands it out.
 *
 * <p>The asset getters NativeAdHolder reads are here, but the tree holds no transaction codes for
 * this interface (no stub dispatches it and no other proxy names them), so each read fails with a
 * RemoteException, which NativeAdHolder reports as a failed mapper.
 */
public class AppInstallAdAssets extends BinderProxy {
    public AppInstallAdAssets(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.mediation.client.INativeAppInstallAdMapper");
    }

    private static RemoteException noCode(String member) {
        return new RemoteException("INativeAppInstallAdMapper." + member + ": transaction code not known");
    }

    public VideoController getVideoController() throws RemoteException {
        throw noCode("getVideoController");
    }

    public AdInfo getAdInfo() throws RemoteException {
        throw noCode("getAdInfo");
    }

    public ObjectWrapper getMediaView() throws RemoteException {
        throw noCode("getMediaView");
    }

    public String getHeadline() throws RemoteException {
        throw noCode("getHeadline");
    }

    public List getImages() throws RemoteException {
        throw noCode("getImages");
    }

    public String getBody() throws RemoteException {
        throw noCode("getBody");
    }

    public Bundle getExtras() throws RemoteException {
        throw noCode("getExtras");
    }

    public String getCallToAction() throws RemoteException {
        throw noCode("getCallToAction");
    }

    public ObjectWrapper getSecondaryView() throws RemoteException {
        throw noCode("getSecondaryView");
    }

    public ObjectWrapper getLogoRef() throws RemoteException {
        throw noCode("getLogoRef");
    }

    public String getStore() throws RemoteException {
        throw noCode("getStore");
    }

    public String getPrice() throws RemoteException {
        throw noCode("getPrice");
    }

    public double getStarRating() throws RemoteException {
        throw noCode("getStarRating");
    }

    public MediaInfoService getIcon() throws RemoteException {
        throw noCode("getIcon");
    }
}
