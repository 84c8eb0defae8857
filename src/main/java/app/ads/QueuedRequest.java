package app.ads;

import java.util.concurrent.Executor;

/**
 * A preload request waiting in a {@link RequestQueue}: the pool key its ad goes to and the
 * executor its load's callbacks run on.
 */
public interface QueuedRequest {

    Executor getExecutor();

    /** The pool key of the request; requests with equal keys are loaded once. */
    PoolKey getSignals();
}
