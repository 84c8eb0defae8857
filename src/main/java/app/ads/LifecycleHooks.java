package app.ads;

import android.content.Context;

/**
 * Hooks the measurement sessions to the device's screen state: registers the ForegroundTracker's
 * screen receiver once, on the context MobileAdsInitializer gave it.
 */
public final class LifecycleHooks {
    private LifecycleHooks() {
    }

    public static void install(Context context) {
        ForegroundTracker tracker = ForegroundTracker.getInstance();
        if (!tracker.registered) {
            tracker.register();
        }
    }
}
