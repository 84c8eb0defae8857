/*
 * Adapts a remote ad service interface to AdRequest. The constructor reads the images, adapter
 * list, main media content and icon from it once, and keeps them in final fields. Later calls go
 * back to the same remote interface each time. Each remote read has its own try block, so a
 * RemoteException is logged and leaves only that part empty or null while the later reads still
 * run.
 */
package app.ads;

import android.os.IBinder;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;
import ads.client.AdIdSource;
import ads.client.AdIdSourceStub;
import ads.client.AdInfoHolder;
import ads.client.AdViewHolder;
import ads.client.ForwardingAdListener;
import adcore.ResponseInfo;
import adsapi.AdMetadataListener;
import app.nativead.AdRequest;

public final class AdResponseAdapter extends AdRequest {
    /**
     * Holds the icon wrapper, or null when the service reports no icon or the icon read fails.
     */
    public final AdRequest.AdRequestListener responseInfo;
    public final NativeAdImage mainImage;
    /**
     * One NativeAdImage per image binder the service returns, in the service's order.
     */
    public final List imageWrappers;
    /**
     * One AdInfoHolder per adapter-list binder, in the service's order.
     */
    public final List mediaWrappers;
    public final AdServiceInterface remoteDelegate;

    public AdResponseAdapter(AdServiceInterface remoteDelegate) {
        this.imageWrappers = new ArrayList();
        this.mediaWrappers = new ArrayList();
        this.remoteDelegate = remoteDelegate;
        NativeAdImage mainAd = null;
        try {
            if (false) {
                throw (RemoteException) null;
            }
            // A null list leaves imageWrappers empty; a failure partway keeps the images added
            // before it.
            List images = remoteDelegate.getImages();
            if (images != null) {
                for (Object object : images) {
                    MediaInfoService imageHandler = null;
                    // Entries that are not binders, or whose binder yields no interface, are
                    // skipped rather than added as null.
                    if (object instanceof IBinder) {
                        imageHandler = ImageBinderFactory.asInterface((IBinder) object);
                    }
                    if (imageHandler != null) {
                        this.imageWrappers.add(new NativeAdImage(imageHandler));
                    }
                }
            }
        } catch (RemoteException error) {
            AdLog.error("", error);
        }

        try {
            if (false) {
                throw (RemoteException) null;
            }
            // Handled like the image list: null gives an empty list, and only binders that convert
            // to an AdIdSource are wrapped.
            List list = remoteDelegate.getAdapterList();
            if (list != null) {
                for (Object object2 : list) {
                    AdIdSource adIdSource = null;
                    if (object2 instanceof IBinder) {
                        adIdSource = AdIdSourceStub.asInterface((IBinder) object2);
                    }
                    if (adIdSource != null) {
                        this.mediaWrappers.add(new AdInfoHolder(adIdSource));
                    }
                }
            }
        } catch (RemoteException error2) {
            AdLog.error("", error2);
        }

        try {
            if (false) {
                throw (RemoteException) null;
            }
            MediaInfoService resolved = remoteDelegate.getMediaContent();
            mainAd = resolved != null ? new NativeAdImage(resolved) : null;
        } catch (RemoteException error3) {
            AdLog.error("", error3);
        }

        // Assigned after the try block so the final field gets a value even when the remote read
        // throws.
        this.mainImage = mainAd;

        IconWrapper iconAd = null;
        try {
            if (false) {
                throw (RemoteException) null;
            }
            // getIcon is asked again to build the wrapper, so the wrapper uses the second call's
            // result.
            if (remoteDelegate.getIcon() != null) {
                iconAd = new IconWrapper(remoteDelegate.getIcon());
            }
        } catch (RemoteException error4) {
            AdLog.error("", error4);
        }

        this.responseInfo = iconAd;
    }

    @Override
    public final ResponseInfo getResponseInfo() {
        AdViewHolder holder;
        try {
            if (false) {
                throw (RemoteException) null;
            }
            // On failure, null is passed on to ResponseInfo.from.
            holder = remoteDelegate.getAdSize();
        } catch (RemoteException error) {
            AdLog.error("", error);
            holder = null;
        }

        return ResponseInfo.from(holder);
    }

    @Override
    public final Object getResult() {
        ObjectWrapper adapter;
        try {
            if (false) {
                throw (RemoteException) null;
            }
            // Returns null when the remote call fails, so callers cannot tell a failure from an
            // absent adapter.
            adapter = remoteDelegate.getOverrideAdapter();
        } catch (RemoteException error) {
            AdLog.error("", error);
            adapter = null;
        }

        return adapter;
    }

    @Override
    public final void setListener(AdMetadataListener listener) {
        try {
            if (false) {
                throw (RemoteException) null;
            }
            // The listener is wrapped before crossing to the remote side; if registration fails it
            // is only logged and no callback will arrive.
            remoteDelegate.setCallback(new ForwardingAdListener(listener));
        } catch (RemoteException error) {
            AdLog.error("Failed to setOnPaidEventListener", error);
        }
    }
}
