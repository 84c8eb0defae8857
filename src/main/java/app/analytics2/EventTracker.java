package app.analytics2;

import android.content.SharedPreferences;

/**
 * The engine's deferred deep-link component: the link a deferred deep-link request found is kept
 * in its own preferences file for the app to read when the broadcast tells it.
 */
public final class EventTracker extends DeferredInitializer {
    public static final String PREFERENCES = "google.analytics.deferred.deeplink.prefs";

    public EventTracker(MeasurementManager2 module) {
        super(module);
    }

    @Override
    public final boolean canInitialize() {
        return false;
    }

    /**
     * Drops a link kept from an earlier first open.
     */
    public final void clearDeepLink() {
        checkInitialized();
        SharedPreferences.Editor editor = module.getContext().getSharedPreferences(PREFERENCES, 0).edit();
        editor.remove("deeplink");
        editor.remove("timestamp");
        editor.apply();
    }
}
