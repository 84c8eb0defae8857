/*
 * Asks a binder in another process for single float values: each call sends a fresh request parcel
 * under its own transaction code and reads one float back from the reply.
 */
package app.ads;

import android.os.IBinder;
import android.os.Parcel;

/** Proxy of a mediated native ad's mapper in another process, under NativeAdMapperWrapper's codes. */
public final class UnifiedNativeAdMapperProxy extends BinderProxy implements AdService {
    public UnifiedNativeAdMapperProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.mediation.client.IUnifiedNativeAdMapper");
    }

    @Override
    public float getCurrentTime() {
        return readFloat(1);
    }

    @Override
    public float getAspectRatio() {
        return readFloat(2);
    }

    /**
     * The float is read before the reply is recycled, since a recycled Parcel goes back to
     * Android's pool and must not be read again.
     */
    private float readFloat(int code) {
        Parcel reply = transactAndRead(code, obtainRequestParcel());
        float value = reply.readFloat();
        reply.recycle();
        return value;
    }
}
