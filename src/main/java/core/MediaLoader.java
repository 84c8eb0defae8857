package core;

import android.os.HandlerThread;
import android.os.Looper;

/**
 * Owns the background thread whose looper the ad client's remote-service connections run on. The
 * thread starts on the first {@link #getLooper()} and serves every later caller.
 */
public final class MediaLoader {
    public final Object lock = new Object();
    public HandlerThread thread;
    public Looper looper;

    public Looper getLooper() {
        synchronized (lock) {
            if (looper == null) {
                thread = new HandlerThread("LooperProvider");
                thread.start();
                looper = thread.getLooper();
            }
            return looper;
        }
    }
}
