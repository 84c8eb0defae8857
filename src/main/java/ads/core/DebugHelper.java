package ads.core;

/**
 * The ad client's view and device helper, one per process (ServiceLocator.getViewUtils()). So far
 * it keeps whether the screen is on and unlocked, as ScreenStateReceiver reports it.
 */
public final class DebugHelper {
    public boolean screenActive = true;

    public static void setScreenActive(DebugHelper helper, boolean active) {
        helper.screenActive = active;
    }
}
