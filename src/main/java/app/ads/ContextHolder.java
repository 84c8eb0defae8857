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

    /** The context of the app component's context info (the app component's own context provider). */
    public ContextHolder(ContextInfo contextInfo) {
        this(contextInfo.getContext());
    }

    public Context getContext() {
        return context;
    }

    @Override
    public Context get() {
        return context;
    }
}
