package app.ads;

import android.annotation.SuppressLint;
import android.content.Context;

/**
 * The process the measurement sessions run in: holds its application context once
 * MobileAdsInitializer has been given it.
 */
public final class ProcessTracker {
    @SuppressLint("StaticFieldLeak")
    public static final ProcessTracker INSTANCE = new ProcessTracker();
    public Context context;

    public static ProcessTracker getInstance() {
        return INSTANCE;
    }

    public final void setContext(Context context) {
        // Only the application context is kept, so no activity is held.
        this.context = context.getApplicationContext();
    }
}
