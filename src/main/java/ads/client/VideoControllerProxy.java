/*
 * Forwards video controls to a controller in another process, one binder transaction per call,
 * under codes 1 to 13. Commands send either an empty request or a single boolean and read no
 * result. Queries use the readBoolean and readFloat helpers, or read an int or a binder
 * themselves, and recycle each reply after reading it.
 */
package ads.client;

import android.os.IBinder;
import android.os.Parcel;

import app.ads.BinderProxy;
import app.ads.ParcelUtil;

/**
 * Controls the video of an ad in another process: codes 1 to 13 as VideoControllerStub
 * dispatches them.
 */
public final class VideoControllerProxy extends BinderProxy implements VideoController {

    public VideoControllerProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.client.IVideoController");
    }

    @Override
    public final void play() {
        transactVoid(1, obtainRequestParcel());
    }

    @Override
    public final void pause() {
        transactVoid(2, obtainRequestParcel());
    }

    @Override
    public final void mute(boolean muted) {
        // The mute flag is written into the request before the transaction, as the only argument
        // of code 3.
        Parcel request = obtainRequestParcel();
        ParcelUtil.writeBoolean(request, muted);
        transactVoid(3, request);
    }

    @Override
    public final boolean isMuted() {
        return readBoolean(4);
    }

    @Override
    public final int getPlaybackState() {
        Parcel reply = transactAndRead(5, obtainRequestParcel());
        int state = reply.readInt();
        reply.recycle();
        return state;
    }

    @Override
    public final float getDuration() {
        return readFloat(6);
    }

    @Override
    public final float getCurrentTime() {
        return readFloat(7);
    }

    @Override
    public final void setVideoListener(AdVideoListener listener) {
        Parcel request = obtainRequestParcel();
        ParcelUtil.writeStrongInterface(request, listener);
        transactVoid(8, request);
    }

    @Override
    public final float getAspectRatio() {
        return readFloat(9);
    }

    @Override
    public final boolean isCustomControlsEnabled() {
        return readBoolean(10);
    }

    @Override
    public final AdVideoListener getVideoListener() {
        Parcel reply = transactAndRead(11, obtainRequestParcel());
        // The binder is taken out before recycle; the reply is not touched after that.
        IBinder binder = reply.readStrongBinder();
        reply.recycle();
        if (binder == null) {
            return null;
        }
        // A listener that lives in this process comes back as the same object. One from another
        // process is wrapped in a proxy that sends the lifecycle calls over its binder.
        android.os.IInterface local = binder.queryLocalInterface("com.google.android.gms.ads.internal.client.IVideoLifecycleCallbacks");
        return local instanceof AdVideoListener ? (AdVideoListener) local : new VideoLifecycleCallbacksProxy(binder);
    }

    @Override
    public final boolean isClickToExpandEnabled() {
        return readBoolean(12);
    }

    @Override
    public final void stop() {
        transactVoid(13, obtainRequestParcel());
    }

    /**
     * Sends a query with no arguments under the given code and decodes the reply as a boolean;
     * used by codes 4, 10 and 12.
     */
    private boolean readBoolean(int code) {
        Parcel reply = transactAndRead(code, obtainRequestParcel());
        boolean value = ParcelUtil.readBoolean(reply);
        reply.recycle();
        return value;
    }

    /**
     * The same pattern for floats, used by codes 6, 7 and 9 (duration, current time and aspect
     * ratio).
     */
    private float readFloat(int code) {
        Parcel reply = transactAndRead(code, obtainRequestParcel());
        float value = reply.readFloat();
        reply.recycle();
        return value;
    }
}
