/*
 * Process-wide holder for one Context, reached through INSTANCE or getInstance(); getContext
 * returns null until setContext is called.
 */
package app.ads;

import android.annotation.SuppressLint;
import android.content.Context;

public final class AppContextHolder {
    @SuppressLint({"StaticFieldLeak"})
    public static final AppContextHolder INSTANCE = new AppContextHolder();
    public Context context;

    public static AppContextHolder getInstance() {
        return INSTANCE;
    }

    public final Context getContext() {
        return this.context;
    }

    public final void setContext(Context context) {
        // Keeps the application context rather than the caller's, and null clears it.
        this.context = context != null ? context.getApplicationContext() : null;
    }
}
