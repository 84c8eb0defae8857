package app.ads;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import ads.client.VideoController;
import mediation.NativeMapperBase;

/**
 * Binder side of a mediated native ad's mapper (IUnifiedNativeAdMapper): the media's current time
 * (code 1) and aspect ratio (code 2) come from the mapper's video controller, 0 without one.
 */
public final class NativeAdMapperWrapper extends BinderBase implements AdService {
    public final NativeMapperBase mapper;

    public NativeAdMapperWrapper(NativeMapperBase mapper) {
        super("com.google.android.gms.ads.internal.mediation.client.IUnifiedNativeAdMapper");
        this.mapper = mapper;
    }

    /** A mapper of this process as itself, any other as a proxy; null for a null binder. */
    public static AdService asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface("com.google.android.gms.ads.internal.mediation.client.IUnifiedNativeAdMapper");
        return local instanceof AdService ? (AdService) local : new UnifiedNativeAdMapperProxy(binder);
    }

    @Override
    public float getCurrentTime() throws RemoteException {
        VideoController controller = mapper.videoController;
        return controller == null ? 0f : controller.getCurrentTime();
    }

    @Override
    public float getAspectRatio() throws RemoteException {
        VideoController controller = mapper.videoController;
        return controller == null ? 0f : controller.getAspectRatio();
    }

    @Override
    public boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != 1 && code != 2) {
            return false;
        }
        float value = code == 1 ? getCurrentTime() : getAspectRatio();
        reply.writeNoException();
        reply.writeFloat(value);
        return true;
    }
}
