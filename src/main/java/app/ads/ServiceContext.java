package app.ads;

import android.content.Context;

import java.util.Set;

/**
 * What the ad services of one graph share: the application context, the default executor, the
 * graph's listener set, its client handle and the call context. ServiceContextSupplier builds it.
 */
public final class ServiceContext {
    public final Context context;
    public final ListeningExecutorService executor;
    public final Set listeners;
    public final ResponseHolder clientHandle;
    public final CallContext callContext;

    public ServiceContext(Context context, ListeningExecutorService executor, Set listeners,
            ResponseHolder clientHandle, CallContext callContext) {
        this.context = context;
        this.executor = executor;
        this.listeners = listeners;
        this.clientHandle = clientHandle;
        this.callContext = callContext;
    }
}
