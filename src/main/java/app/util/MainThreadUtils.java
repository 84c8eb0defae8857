package app.util;

import android.os.Looper;

/**
 * Utility class for checks regarding main thread safety.
 */
public final class MainThreadUtils {

    /**
     * Returns true if the method is invoked from the thread which runs the main looper.
     */
    public static boolean isMainThread() {
        // myLooper() is null on a thread without a Looper, so those threads get false.
        return Looper.getMainLooper() == Looper.myLooper();
    }
}
