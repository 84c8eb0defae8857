package app.ads;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Builds futures from values and from other futures: transform and catch their results, bound them
 * in time, join several, and report how one ended.
 */
public final class FutureUtil {
    /** Runs each task at once on the thread that hands it over. */
    public static final Executor DIRECT = Runnable::run;

    private FutureUtil() {
    }

    public static ListenableFuture immediateFuture(Object value) {
        ResultFuture future = new ResultFuture();
        future.set(value);
        return future;
    }

    public static ListenableFuture immediateFailure(Throwable error) {
        ResultFuture future = new ResultFuture();
        future.setException(error);
        return future;
    }

    /** The result of a future that is done, waiting through interrupts; failures as thrown. */
    public static Object getDone(java.util.concurrent.Future future) throws ExecutionException {
        if (!future.isDone()) {
            throw new IllegalStateException("Future was expected to be done: " + future);
        }
        boolean interrupted = false;
        try {
            while (true) {
                try {
                    return future.get();
                } catch (InterruptedException e) {
                    interrupted = true;
                }
            }
        } finally {
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** Applies the function to the input's result on the executor. */
    public static ListenableFuture transform(ListenableFuture input, Function function, Executor executor) {
        ResultFuture output = follow(input);
        input.addListener(() -> {
            try {
                output.set(function.apply(getDone(input)));
            } catch (ExecutionException e) {
                output.setException(e.getCause());
            } catch (CancellationException e) {
                output.cancel(false);
            } catch (Throwable e) {
                output.setException(e);
            }
        }, guard(executor, output));
        return output;
    }

    /** Applies the function to the input's result on the executor and follows the future it gives. */
    public static ListenableFuture transformAsync(ListenableFuture input, AsyncFunction function, Executor executor) {
        ResultFuture output = follow(input);
        input.addListener(() -> {
            try {
                output.setFuture(checkFuture(function.apply(getDone(input)), function));
            } catch (ExecutionException e) {
                output.setException(e.getCause());
            } catch (CancellationException e) {
                output.cancel(false);
            } catch (Throwable e) {
                output.setException(e);
            }
        }, guard(executor, output));
        return output;
    }

    /** On a failure of the given type, the function's value for the failure replaces it. */
    public static ListenableFuture catching(ListenableFuture input, Class exceptionType, Function fallback, Executor executor) {
        AbstractChainedTask output = new AbstractChainedTask(input, exceptionType, fallback) {
            @Override
            public Object apply(Object function, Throwable error) throws Exception {
                return ((Function) function).apply(error);
            }

            @Override
            public void onSuccess(Object result) {
                set(result);
            }
        };
        input.addListener(output, guard(executor, output));
        return output;
    }

    /** On a failure of the given type, the future that the function gives for it replaces it. */
    public static ListenableFuture catchingAsync(ListenableFuture input, Class exceptionType, AsyncFunction fallback, Executor executor) {
        ChainedFunctionTask output = new ChainedFunctionTask(input, exceptionType, fallback);
        input.addListener(output, guard(executor, output));
        return output;
    }

    /**
     * The input's outcome, unless the time runs out first: then the result fails with a
     * TimeoutException and the input is cancelled.
     */
    public static ListenableFuture withTimeout(ListenableFuture input, long timeout, TimeUnit unit, ScheduledExecutorService scheduler) {
        ResultFuture output = follow(input);
        ScheduledFuture<?> timer = scheduler.schedule(() -> {
            if (output.setException(new TimeoutException("Timed out: " + input))) {
                input.cancel(true);
            }
        }, timeout, unit);
        input.addListener(() -> {
            timer.cancel(false);
            copy(input, output);
        }, DIRECT);
        return output;
    }

    /** Tells the listener, on the executor, the future's value or the cause of its failure. */
    public static void addCallback(ListenableFuture future, ResultListener listener, Executor executor) {
        future.addListener(() -> {
            Object value;
            try {
                value = getDone(future);
            } catch (ExecutionException e) {
                listener.onFailure(e.getCause());
                return;
            } catch (RuntimeException | Error e) {
                listener.onFailure(e);
                return;
            }
            listener.onSuccess(value);
        }, executor);
    }

    public static ListenableFuture allAsList(ListenableFuture... futures) {
        return allAsList(Arrays.asList(futures));
    }

    /** The results in order, once all succeed; the first failure or cancellation ends it. */
    public static ListenableFuture allAsList(List futures) {
        ListFutureCombiner output = new ListFutureCombiner(futures, true) {
            @Override
            public Object combine(List results) {
                List values = new ArrayList(results.size());
                for (Object result : results) {
                    values.add(((FutureResult) result).value);
                }
                return Collections.unmodifiableList(values);
            }
        };
        output.start();
        return output;
    }

    public static Combiner whenAllSucceed(ListenableFuture... futures) {
        return new Combiner(Arrays.asList(futures));
    }

    public static Combiner whenAllSucceed(List futures) {
        return new Combiner(futures);
    }

    /** Runs the callable on the executor and follows the future it gives. */
    public static ListenableFuture callAsync(Callable2 callable, Executor executor) {
        // The future's own callable stays unset: the async task completes it.
        TaskFuture output = new TaskFuture(null);
        guard(executor, output).execute(new CallableFutureTask(output, callable));
        return output;
    }

    /** Joins futures whose values a callable combines once every one of them has succeeded. */
    public static final class Combiner {
        private final List futures;

        Combiner(List futures) {
            this.futures = futures;
        }

        public ListenableFuture call(Callable callable, Executor executor) {
            return transform(allAsList(futures), values -> callable.call(), executor);
        }
    }

    private static ResultFuture follow(ListenableFuture input) {
        ResultFuture output = new FutureWrapper();
        output.addListener(() -> {
            if (output.isCancelled()) {
                input.cancel(false);
            }
        }, DIRECT);
        return output;
    }

    private static void copy(ListenableFuture input, ResultFuture output) {
        try {
            output.set(getDone(input));
        } catch (ExecutionException e) {
            output.setException(e.getCause());
        } catch (CancellationException e) {
            output.cancel(false);
        }
    }

    private static ListenableFuture checkFuture(ListenableFuture future, Object from) {
        if (future == null) {
            throw new NullPointerException("Returned null instead of a Future. Did you mean to return immediateFuture(null)? " + from);
        }
        return future;
    }

    // An executor that rejects the work fails the output instead of losing it.
    private static Executor guard(Executor executor, ResultFuture output) {
        return command -> {
            try {
                executor.execute(command);
            } catch (RejectedExecutionException e) {
                output.setException(e);
            }
        };
    }
}
