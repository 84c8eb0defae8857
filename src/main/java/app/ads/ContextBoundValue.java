package app.ads;

import android.content.Context;

/** A value bound to the application context. */
public final class ContextBoundValue {
    public final Context context;

    public ContextBoundValue(Context context) {
        this.context = context;
    }
}
