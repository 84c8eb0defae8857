package app.ads;

import android.os.HandlerThread;

/** Gives the thread that a codec adapter queues its input buffers on, named after the track type. */
public final class QueueingThreadSupplier implements ThreadSupplier {
    public final int trackType;

    public QueueingThreadSupplier(int trackType) {
        this.trackType = trackType;
    }

    @Override
    public HandlerThread get() {
        return MediaCodecFactory.createHandlerThreadForAudio(trackType);
    }
}
