package app.common;

import android.os.HandlerThread;
import android.os.Process;

/**
 * The one background thread on which the API connection manager handles its messages.
 */
public final class WorkerThreads {
    public static HandlerThread handlerThread;

    public static synchronized HandlerThread getHandlerThread() {
        if (handlerThread == null) {
            handlerThread = new HandlerThread("ApiManagerThread", Process.THREAD_PRIORITY_BACKGROUND);
            handlerThread.start();
        }
        return handlerThread;
    }
}
