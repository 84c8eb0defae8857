/*
 * Adapts an AdServiceInterface, whose calls may throw RemoteException, to NativeAdBase. The
 * constructor reads images, adapter entries, media content and the icon once and keeps local
 * wrappers; the text, rating, extras and video getters call the service on every use. Each
 * constructor step and getter has its own try block, so a RemoteException is logged and only that
 * value stays empty or null.
 */
package app.ads;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

import ads.client.AdIdSource;
import ads.client.AdIdSourceStub;
import ads.client.AdInfoHolder;
import app.ads.ObjectUnwrapper;
import ads.formats.NativeAdBase;
import adsapi.VideoControllerHolder;
import app.nativead.AdRequest.AdRequestCallback;
import app.nativead.AdRequest.AdRequestListener;

public final class NativeAdWrapper extends NativeAdBase {
    public final AdServiceInterface source;
    /**
     * One NativeAdImage for each image binder that resolves to a MediaInfoService.
     */
    public final List images;
    public final NativeAdImage mainImage;
    public final AdRequestListener icon;
    /**
     * Created empty in the constructor and refreshed only by getVideoController.
     */
    public final VideoControllerHolder videoController;
    /**
     * One AdInfoHolder for each adapter binder that AdIdSourceStub turns into an AdIdSource.
     */
    public final List imageList;

    public NativeAdWrapper(AdServiceInterface adServiceInterface) {
        MediaInfoService mediaInfoService;
        AdIdSource adIdSource;
        IconWrapper iconWrapper = null;
        this.images = new ArrayList();
        this.videoController = new VideoControllerHolder();
        this.imageList = new ArrayList();
        this.source = adServiceInterface;
        try {
            // A null list from getImages leaves images empty.
            List imageObjects = adServiceInterface.getImages();
            if (imageObjects != null) {
                for (Object next : imageObjects) {
                    // Anything that is not an IBinder, null included, is skipped without error.
                    if (next instanceof IBinder) {
                        IBinder iBinder = (IBinder) next;
                        if (iBinder != null) {
                            // queryLocalInterface with that descriptor returns the in-process
                            // implementation when the binder lives in this process; otherwise a
                            // NativeAdImageProxy wraps the remote binder.
                            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.formats.client.INativeAdImage");
                            if (queryLocalInterface instanceof MediaInfoService) {
                                mediaInfoService = (MediaInfoService) queryLocalInterface;
                            } else {
                                mediaInfoService = new NativeAdImageProxy(iBinder);
                            }
                        } else {
                            mediaInfoService = null;
                        }
                    } else {
                        mediaInfoService = null;
                    }
                    if (mediaInfoService != null) {
                        this.images.add(new NativeAdImage(mediaInfoService));
                    }
                }
            }
        } catch (RemoteException e) {
            // A failure here leaves images holding whatever was added before the exception.
            AdLog.error("", e);
        }
        try {
            List adapterList = adServiceInterface.getAdapterList();
            if (adapterList != null) {
                for (Object next2 : adapterList) {
                    if (next2 instanceof IBinder) {
                        // Non-IBinder entries and null results from asInterface are dropped by the
                        // check below.
                        adIdSource = AdIdSourceStub.asInterface((IBinder) next2);
                    } else {
                        adIdSource = null;
                    }
                    if (adIdSource != null) {
                        this.imageList.add(new AdInfoHolder(adIdSource));
                    }
                }
            }
        } catch (RemoteException e2) {
            AdLog.error("", e2);
        }
        // mainImage stays null when there is no media content or the call fails.
        NativeAdImage imageWrapper = null;
        try {
            MediaInfoService mediaContent = adServiceInterface.getMediaContent();
            if (mediaContent != null) {
                imageWrapper = new NativeAdImage(mediaContent);
            }
        } catch (RemoteException e3) {
            AdLog.error("", e3);
        }
        this.mainImage = imageWrapper;
        try {
            // icon stays null when getIcon returns null or throws.
            if (adServiceInterface.getIcon() != null) {
                iconWrapper = new IconWrapper(adServiceInterface.getIcon());
            }
        } catch (RemoteException e4) {
            AdLog.error("", e4);
        }
        this.icon = iconWrapper;
    }

    @Override
    public final Object getExtras() {
        try {
            // Unwraps the mediation adapter object; returns null when there is none or the call
            // fails.
            ObjectWrapper wrapper = this.source.getMediationAdapter();
            if (wrapper != null) {
                return ObjectUnwrapper.unwrap(wrapper);
            }
        } catch (RemoteException e) {
            AdLog.error("", e);
        }
        return null;
    }

    @Override
    public final String getBody() {
        try {
            // Like the other String getters here, returns the service value directly, and null
            // after a logged RemoteException.
            return this.source.getMediationId();
        } catch (RemoteException e) {
            AdLog.error("", e);
            return null;
        }
    }

    @Override
    public final String getCallToAction() {
        try {
            return this.source.getStore();
        } catch (RemoteException e) {
            AdLog.error("", e);
            return null;
        }
    }

    @Override
    public final VideoControllerHolder getVideoController() {
        try {
            // The same holder is returned every time; it is updated from getAdManager only when
            // that returns non-null, and left as it was after a failure.
            if (this.source.getAdManager() != null) {
                this.videoController.update(this.source.getAdManager());
            }
        } catch (RemoteException e) {
            AdLog.error("Exception occurred while getting video controller", e);
        }
        return this.videoController;
    }

    @Override
    public final Double getStarRating() {
        Double rating = null;
        try {
            double starRating = this.source.getStarRating();
            // -1.0 means the ad carries no rating
            return starRating != -1.0d ? Double.valueOf(starRating) : rating;
        } catch (RemoteException e) {
            // A RemoteException gives null, the same as a missing rating.
            AdLog.error("", e);
            return null;
        }
    }

    @Override
    public final String getHeadline() {
        try {
            return this.source.getBody();
        } catch (RemoteException e) {
            AdLog.error("", e);
            return null;
        }
    }

    @Override
    public final String getAdvertiser() {
        try {
            return this.source.getPrice();
        } catch (RemoteException e) {
            AdLog.error("", e);
            return null;
        }
    }

    @Override
    public final String getStore() {
        try {
            return this.source.getHeadline();
        } catch (RemoteException e) {
            AdLog.error("", e);
            return null;
        }
    }

    @Override
    public final List<AdRequestCallback> getImages() {
        // Returns the list built in the constructor itself, so changes made through it reach this
        // wrapper.
        return this.images;
    }

    @Override
    public final AdRequestCallback getMainImage() {
        // May be null; see the constructor.
        return this.mainImage;
    }

    @Override
    public final String getPrice() {
        try {
            return this.source.getCategory();
        } catch (RemoteException e) {
            AdLog.error("", e);
            return null;
        }
    }
}
