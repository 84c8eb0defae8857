package app.ads;

import android.content.Context;
import java.util.concurrent.Executor;

/**
 * What CoordinatorFactory builds: the ad database, the context, the executor, the request factory, the request's media config and the event logger it coordinates.
 */
public final class Coordinator {
    public final AdDatabase database;
    public final Context context;
    public final Executor executor;
    public final RequestFactory requestFactory;
    public final MediaConfig mediaConfig;
    public final EventLogger eventLogger;

    public Coordinator(AdDatabase database, Context context, Executor executor, RequestFactory requestFactory, MediaConfig mediaConfig, EventLogger eventLogger) {
        this.database = database;
        this.context = context;
        this.executor = executor;
        this.requestFactory = requestFactory;
        this.mediaConfig = mediaConfig;
        this.eventLogger = eventLogger;
    }
}
