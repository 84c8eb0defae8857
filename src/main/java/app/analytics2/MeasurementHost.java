package app.analytics2;

import android.content.Context;

import app.util.Clock;

/**
 * What a measurement component reaches through its host: the context, clock, worker, main-thread
 * checker and logger of the engine.
 */
public interface MeasurementHost {
    Context getContext();

    Clock getClock();

    TaskExecutor getExecutor();

    MainThreadChecker getContextHolder();

    AnalyticsLogger getLogger();
}
