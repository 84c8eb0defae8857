package ads.core;

import android.os.Handler;
import android.os.Looper;

/**
 * The ad client's view and device helper, one per process (ServiceLocator.getViewUtils()). So far
 * it keeps whether the screen is on and unlocked, as ScreenStateReceiver reports it.
 */
public final class DebugHelper {
    /** Posts the ad client's work to the main thread. */
    public static final Handler handler = new Handler(Looper.getMainLooper());

    public boolean screenActive = true;

    public static void setScreenActive(DebugHelper helper, boolean active) {
        helper.screenActive = active;
    }
}
