package app.ads;

import android.content.Context;

/**
 * The analytics signal source that ComponentFactory2 builds: the analytics bridge, the default executor and the app context that the analytics signals are read with.
 */
public final class AnalyticsSignalSource {
    public final FirebaseAnalyticsBridge bridge;
    public final ListeningExecutorService executor;
    public final Context context;

    public AnalyticsSignalSource(FirebaseAnalyticsBridge bridge, ListeningExecutorService executor, Context context) {
        this.bridge = bridge;
        this.executor = executor;
        this.context = context;
    }
}
