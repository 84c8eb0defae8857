/*
 * Runs commands on a delegate executor and passes rejections to a handler instead of throwing
 * them.
 */
package app.ads;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public final class FallbackExecutor implements Executor {
    public final Executor delegate;
    public final RejectionHandler fallback;

    public FallbackExecutor(Executor delegate, RejectionHandler handler) {
        this.delegate = delegate;
        this.fallback = handler;
    }

    @Override
    public void execute(Runnable command) {
        try {
            delegate.execute(command);
        } catch (RejectedExecutionException rejected) {
            fallback.onRejected(rejected);
        }
    }
}
