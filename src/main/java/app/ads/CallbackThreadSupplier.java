package app.ads;

import android.os.HandlerThread;

/** Gives the thread that a codec adapter takes its codec's callbacks on, named after the track type. */
public final class CallbackThreadSupplier implements ThreadSupplier {
    public final int trackType;

    public CallbackThreadSupplier(int trackType) {
        this.trackType = trackType;
    }

    @Override
    public HandlerThread get() {
        return MediaCodecFactory.createHandlerThreadForVideo(trackType);
    }
}
