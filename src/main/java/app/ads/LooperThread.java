package app.ads;

import android.os.HandlerThread;

/** A thread with its own looper; a {@link QuitLooperTask} posted to it ends that looper. */
public class LooperThread extends HandlerThread {
    public LooperThread(String name) {
        super(name);
    }
}
