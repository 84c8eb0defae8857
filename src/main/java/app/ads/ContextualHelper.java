package app.ads;

import android.content.Context;

/** Carries the context that a feature is created for. */
public final class ContextualHelper {
    public final Context context;

    public ContextualHelper(Context context) {
        this.context = context;
    }
}
