/*
 * Turns plain executors into the listening and fallback forms.
 */
package app.ads;

import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;

public final class ExecutorUtils {
    public static ListeningExecutorService asListening(ExecutorService executorService) {
        // An executor that is already listening is returned as it is; any other executor,
        // scheduled or not, is wrapped in a ListeningExecutorAdapter.
        if (executorService instanceof ListeningExecutorService) {
            return (ListeningExecutorService) executorService;
        }
        if (executorService instanceof ScheduledExecutorService) {
            return new ListeningExecutorAdapter(executorService, null);
        }
        return new ListeningExecutorAdapter(executorService, null);
    }

    public static Executor wrapWithFallback(Executor executor, RejectionHandler handler) {
        // A null executor throws NullPointerException before any other check.
        Objects.requireNonNull(executor);
        // The direct executor comes back unwrapped, so direct execution stays direct; any other
        // executor is wrapped in a FallbackExecutor together with the handler.
        return executor == FutureUtil.DIRECT ? executor : new FallbackExecutor(executor, handler);
    }

    public static Executor directExecutor() {
        return FutureUtil.DIRECT;
    }
}
