/*
 * Loads a logger through a dynamically loaded module and records whether that worked. The
 * constructor initializes the flags before reading them. It then runs loadLogger either on the
 * shared default executor or on the calling thread. In the background case both fields are set
 * later on another thread, so loaded cannot be relied on right after construction.
 */
package app.ads;

import android.content.Context;
import android.os.RemoteException;

import java.util.concurrent.ExecutorService;
import ads.client.AdServiceRegistry;

/**
 * Loads the ads clearcut logger through a dynamite module.
 */
public final class ClearcutLoggerHolder {
    public ICallbackService logger;
    /**
     * Set only after the logger has accepted the context. If onMessage fails, loaded stays false
     * even though logger may already hold the loaded instance.
     */
    public boolean loaded;
    public final ExecutorService executor = AdExecutors.defaultExecutor;

    public ClearcutLoggerHolder() {}

    public ClearcutLoggerHolder(Context context) {
        FeatureFlags3.initialize(context);
        if (((Boolean)
                        AdServiceRegistry.getInstance().get(FeatureFlags3.loadClearcutInBackground))
                .booleanValue()) {
            executor.execute(() -> loadLogger(context));
        } else {
            loadLogger(context);
        }
    }

    public static ExecutorService getExecutor(ClearcutLoggerHolder holder) {
        return holder.executor;
    }

    public final void loadLogger(Context context) {
        // Nothing is loaded when the logging flag is off, which leaves logger null and loaded
        // false.
        if (((Boolean)
                        AdServiceRegistry.getInstance().get(FeatureFlags3.clearcutLoggingEnabled))
                .booleanValue()) {
            try {
                Object instance =
                        DynamiteLoader.load(
                                context,
                                "com.google.android.gms.ads.clearcut.DynamiteClearcutLogger",
                                ClearcutServiceStub::asInterface);
                logger = (ICallbackService) instance;
                ObjectWrapper wrappedContext =
                        ObjectUnwrapper.wrap(context);
                logger.onMessage(wrappedContext, "");
                loaded = true;
            } catch (DynamiteLoadException e) {
                AdLog.info("Cannot dynamite load clearcut");
            } catch (NullPointerException e) {
                AdLog.info("Cannot dynamite load clearcut");
            } catch (RemoteException e2) {
                AdLog.info("Cannot dynamite load clearcut");
            }
        }
    }
}
