package app.ads;

import android.util.Log;

/** Logging of the media player. */
public final class MediaLog {
    public static void error(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }
}
