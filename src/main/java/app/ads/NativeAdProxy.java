/*
 * Each call of the remote template-ad interface becomes a binder transaction with its own code.
 * The call's arguments are written onto a parcel from obtainRequestParcel. Calls with no result go
 * out through transactVoid. The rest go through transactAndRead, which returns a reply that the
 * method reads and then recycles itself. Binder results come back as interfaces through the
 * matching asInterface, while booleans and strings use two private helpers at the end.
 */
package app.ads;

import android.os.IBinder;
import android.os.Parcel;

import java.util.List;

import ads.client.VideoController;
import ads.client.VideoControllerStub;

/**
 * Caller side of a custom template native ad (INativeCustomTemplateAd). The first commit gives no
 * codes for it: they run 1 to 14 in the order RemoteServiceApi declares its calls.
 */
public final class NativeAdProxy extends BinderProxy implements RemoteServiceApi {
    public NativeAdProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.formats.client.INativeCustomTemplateAd");
    }

    @Override
    public final MediaInfoService getMediaInfo(String assetId) {
        Parcel p = obtainRequestParcel();
        p.writeString(assetId);
        // Code 1 takes the asset id as its only argument; the reply's binder becomes a
        // MediaInfoService through ImageBinderFactory.
        Parcel reply = transactAndRead(1, p);
        MediaInfoService result = ImageBinderFactory.asInterface(reply.readStrongBinder());
        // The reply is read fully before recycle, since a recycled Parcel goes back to the pool
        // and must not be read again.
        reply.recycle();
        return result;
    }

    @Override
    public final VideoController getVideoController() {
        Parcel reply = transactAndRead(2, obtainRequestParcel());
        VideoController result = VideoControllerStub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    @Override
    public final void flush() {
        // A call with no result uses transactVoid, and this method reads no reply.
        transactVoid(3, obtainRequestParcel());
    }

    @Override
    public final void setName(String name) {
        Parcel p = obtainRequestParcel();
        p.writeString(name);
        transactVoid(4, p);
    }

    @Override
    public final boolean isReady() {
        return readBoolean(5, obtainRequestParcel());
    }

    @Override
    public final void release() {
        transactVoid(6, obtainRequestParcel());
    }

    @Override
    public final boolean isEnabled() {
        return readBoolean(7, obtainRequestParcel());
    }

    @Override
    public final String getName() {
        return readString(8, obtainRequestParcel());
    }

    @Override
    public final void clear() {
        transactVoid(9, obtainRequestParcel());
    }

    @Override
    public final String lookup(String key) {
        Parcel p = obtainRequestParcel();
        p.writeString(key);
        return readString(10, p);
    }

    @Override
    public final List getItems() {
        Parcel reply = transactAndRead(11, obtainRequestParcel());
        // createStringArrayList builds a new list from the reply, so the list stays usable after
        // the parcel is recycled below.
        List result = reply.createStringArrayList();
        reply.recycle();
        return result;
    }

    @Override
    public final void register(ObjectWrapper listener) {
        Parcel p = obtainRequestParcel();
        // The wrapper is written through ParcelUtil.writeStrongInterface rather than as plain
        // data, so the remote side receives an interface reference.
        ParcelUtil.writeStrongInterface(p, listener);
        transactVoid(12, p);
    }

    @Override
    public final boolean unregister(ObjectWrapper wrapper) {
        Parcel p = obtainRequestParcel();
        ParcelUtil.writeStrongInterface(p, wrapper);
        return readBoolean(13, p);
    }

    @Override
    public final ObjectWrapper getWrapper() {
        Parcel reply = transactAndRead(14, obtainRequestParcel());
        ObjectWrapper result = ObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    /**
     * This helper serves codes 5, 7 and 13: it sends the request, reads one boolean through
     * ParcelUtil and recycles the reply before returning.
     */
    private boolean readBoolean(int code, Parcel request) {
        Parcel reply = transactAndRead(code, request);
        boolean result = ParcelUtil.readBoolean(reply);
        reply.recycle();
        return result;
    }

    /**
     * This helper serves codes 8 and 10: the reply holds one string, which Parcel.readString may
     * return as null.
     */
    private String readString(int code, Parcel request) {
        Parcel reply = transactAndRead(code, request);
        String result = reply.readString();
        reply.recycle();
        return result;
    }
}
