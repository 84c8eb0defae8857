/*
 * Holds an active-view controller, fetcher, executor, policy holder and clock in final fields set
 * once by the constructor, so they travel as one value. It reads and checks none of them.
 */
package app.ads;

import app.util.Clock;
import java.util.concurrent.Executor;

/**
 * The active-view controller, fetcher, executor, policy and clock that ExecutorProvider5 hands on together.
 */
public final class ExecutorBundle {
    public final ActiveViewController controller;
    public final Fetcher fetcher;
    public final Executor executor;
    public final PolicyHolder policy;
    public final Clock clock;

    /**
     * Each argument is stored exactly as given, including a null.
     */
    public ExecutorBundle(ActiveViewController controller, Fetcher fetcher, Executor executor, PolicyHolder policy, Clock clock) {
        this.controller = controller;
        this.fetcher = fetcher;
        this.executor = executor;
        this.policy = policy;
        this.clock = clock;
    }
}
