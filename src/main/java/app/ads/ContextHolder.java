package app.ads;

import android.content.Context;

/**
 * Provides the application context that the ad components are built with.
 */
public final class ContextHolder implements Provider3 {
    private final Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    @Override
    public Context get() {
        return context;
    }
}
