package app.ads;

import java.util.concurrent.Executor;

/** The executor that loads run on when they leave the main thread. */
public final class TaskExecutors {
    public static final Executor BACKGROUND = AdExecutors.defaultExecutor;

    private TaskExecutors() {
    }
}
