package ads.client;

import android.os.IBinder;
import android.os.Parcel;

import app.ads.BinderProxy;
import app.ads.ParcelUtil;

/**
 * Tells the video listener of another process what the video does
 * (IVideoLifecycleCallbacks): code 1 start, 2 play, 3 pause, 4 end, 5 mute with the new state.
 */
public final class VideoLifecycleCallbacksProxy extends BinderProxy implements AdVideoListener {

    public VideoLifecycleCallbacksProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.client.IVideoLifecycleCallbacks");
    }

    @Override
    public final void onVideoStart() {
        transactVoid(1, obtainRequestParcel());
    }

    @Override
    public final void onVideoPlay() {
        transactVoid(2, obtainRequestParcel());
    }

    @Override
    public final void onVideoPause() {
        transactVoid(3, obtainRequestParcel());
    }

    @Override
    public final void onVideoEnd() {
        transactVoid(4, obtainRequestParcel());
    }

    @Override
    public final void onVideoMute(boolean muted) {
        Parcel request = obtainRequestParcel();
        ParcelUtil.writeBoolean(request, muted);
        transactVoid(5, request);
    }
}
