package app.ads;

import android.os.IBinder;
import android.os.IInterface;

/** Turns a binder of a native ad image (INativeAdImage) into its {@link MediaInfoService}. */
public final class ImageBinderFactory {
    private ImageBinderFactory() {
    }

    /** Null for a null binder, the local image of this process, or a proxy for another's. */
    public static MediaInfoService asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface("com.google.android.gms.ads.internal.formats.client.INativeAdImage");
        return local instanceof MediaInfoService ? (MediaInfoService) local : new NativeAdImageProxy(binder);
    }
}
