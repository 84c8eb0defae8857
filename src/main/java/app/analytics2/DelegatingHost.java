/*
 * Implements the measurement host by forwarding every accessor to the wrapped module, which must
 * be non-null at construction; the executor assertion, start and stop go to the module's executor,
 * so one module backs all host calls.
 */
package app.analytics2;

import android.content.Context;

import app.common.Preconditions;
import app.util.Clock;

public class DelegatingHost implements MeasurementHost {
    public final MeasurementManager2 module;

    public DelegatingHost(MeasurementManager2 module) {
        Preconditions.checkNotNullRef(module);
        this.module = module;
    }

    @Override
    public final Context getContext() {
        return module.getContext();
    }

    @Override
    public final Clock getClock() {
        return module.getClock();
    }

    @Override
    public final TaskExecutor getExecutor() {
        return module.getExecutor();
    }

    @Override
    public final MainThreadChecker getContextHolder() {
        return module.getContextHolder();
    }

    @Override
    public final AnalyticsLogger getLogger() {
        return module.getLogger();
    }

    /**
     * Throws unless called on the module's worker thread, where the components read and write
     * their state.
     */
    public void assertOnExecutor() {
        module.getExecutor().assertOnExecutor();
    }

    /**
     * Start and stop only forward to the module's executor; any ordering rules between them are
     * the executor's.
     */
    public void start() {
        module.getExecutor().start();
    }

    public void stop() {
        module.getExecutor().stop();
    }
}
