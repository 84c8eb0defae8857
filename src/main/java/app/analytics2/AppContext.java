package app.analytics2;

import android.content.Context;

import app.util.Clock;
import app.util.Clocks;

/**
 * The measurement service's engine: it owns the service-side components (each built on it, see
 * InitializableComponent) and their clock; its worker is the engine's (MeasurementManager2's). Work reaches it on the worker thread,
 * after every component it built has been initialized.
 */
public final class AppContext {
    public final Context context;
    public final Clock clock;
    public int componentsCreated;
    public int componentsInitialized;
    public final SessionIds sessionIds = new SessionIds();
    /** The app's measurement engine, whose settings and logger the service's components use. */
    public final MeasurementManager2 runtime;

    public AppContext(Context context, MeasurementManager2 runtime) {
        this.context = context.getApplicationContext() == null ? context : context.getApplicationContext();
        this.runtime = runtime;
        this.clock = Clocks.getInstance();
    }

    public final Context getContext() {
        return context;
    }

    public final Clock getClock() {
        return clock;
    }

    /** The service's work runs on the engine's one worker. */
    public final TaskExecutor getScheduler() {
        return runtime.getExecutor();
    }

    public final MeasurementManager2 getRuntime() {
        return runtime;
    }

    public final AnalyticsLogger getLogger() {
        return runtime.getLogger();
    }

    public final SessionIds getSessionIds() {
        return sessionIds;
    }

    public final void onComponentCreated() {
        componentsCreated++;
    }

    public final void onComponentInitialized() {
        componentsInitialized++;
    }

    /** Throws unless called on the worker thread with every component built so far initialized. */
    public final void ensureInitialized() {
        getScheduler().assertOnExecutor();
        if (componentsInitialized != componentsCreated) {
            throw new IllegalStateException("Not all components initialized");
        }
    }
}
