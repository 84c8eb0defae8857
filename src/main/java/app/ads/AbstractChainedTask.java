package app.ads;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;

/**
 * A future that follows its input and, when the input fails with the given exception type, gives
 * the failure to the fallback (apply) and completes with what comes back (onSuccess). It runs as
 * the input's listener; cancelling it cancels the input.
 */
public abstract class AbstractChainedTask extends FutureWrapper implements Runnable {
    private ListenableFuture input;
    private Class exceptionType;
    private Object fallback;

    protected AbstractChainedTask(ListenableFuture input, Class exceptionType, Object fallback) {
        this.input = input;
        this.exceptionType = exceptionType;
        this.fallback = fallback;
    }

    public abstract Object apply(Object fallback, Throwable error) throws Exception;

    public abstract void onSuccess(Object result);

    @Override
    public final void run() {
        ListenableFuture from = input;
        Class type = exceptionType;
        Object function = fallback;
        if (from == null || isDone()) {
            return;
        }
        input = null;
        exceptionType = null;
        fallback = null;
        Throwable failure;
        try {
            set(FutureUtil.getDone(from));
            return;
        } catch (ExecutionException e) {
            failure = e.getCause();
        } catch (Throwable e) {
            failure = e;
        }
        if (!type.isInstance(failure)) {
            if (failure instanceof CancellationException) {
                cancel(false);
            } else {
                setException(failure);
            }
            return;
        }
        try {
            onSuccess(apply(function, failure));
        } catch (Throwable e) {
            setException(e);
        }
    }

    @Override
    protected void releaseResources() {
        ListenableFuture from = input;
        if (from != null && isCancelled()) {
            from.cancel(false);
        }
        input = null;
        exceptionType = null;
        fallback = null;
    }
}
