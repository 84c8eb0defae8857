package app.ads;

import android.content.Context;

/**
 * The app context with the analytics bridge, as ContextProvider3 hands them on together.
 */
public final class ContextBundle {
    public final Context context;
    public final FirebaseAnalyticsBridge bridge;

    public ContextBundle(Context context, FirebaseAnalyticsBridge bridge) {
        this.context = context;
        this.bridge = bridge;
    }
}
