/*
 * A settable future: set, setException or cancel finish it directly, and setFuture makes it follow
 * another future and finish with that future's outcome. Every path ends in complete, which records
 * the outcome once under the lock and wakes blocked get calls. Then, outside the lock, it calls
 * releaseResources and runs the queued listeners.
 */
package app.ads;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * A future completed from outside: once by a value, a failure, cancellation, or by another future
 * whose outcome it takes over. Listeners run once it is done, each on its executor.
 */
public class ResultFuture implements ListenableFuture {
    private boolean done;
    private boolean cancelled;
    private Object value;
    private Throwable failure;
    /**
     * Set at most once, by setFuture; while it is set, only a completion passing that same future,
     * or cancel, can finish this one.
     */
    private ListenableFuture source;
    /**
     * Pairs of listener and executor, set to null once the future is done; addListener checks done
     * under the same lock, so it never adds to the null list.
     */
    private List<Object[]> listeners = new ArrayList<>();

    public static ResultFuture create() {
        return new ResultFuture();
    }

    /** False when the future is already done or follows another future. */
    public boolean set(Object result) {
        return complete(null, result, null, false);
    }

    public boolean setException(Throwable error) {
        if (error == null) {
            throw new NullPointerException();
        }
        return complete(null, null, error, false);
    }

    /** Takes over the outcome of the given future; cancelling this one cancels that one. */
    public boolean setFuture(ListenableFuture future) {
        synchronized (this) {
            if (done || source != null) {
                return false;
            }
            source = future;
        }
        // Runs on the followed future's completing thread. A failure is unwrapped to its cause,
        // and a cancellation there cancels this future with that exception stored as failure.
        future.addListener(() -> {
            try {
                complete(future, FutureUtil.getDone(future), null, false);
            } catch (ExecutionException e) {
                complete(future, null, e.getCause(), false);
            } catch (CancellationException e) {
                complete(future, null, e, true);
            }
        }, FutureUtil.DIRECT);
        return true;
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        ListenableFuture followed;
        synchronized (this) {
            followed = source;
        }
        // Cancel passes the followed future as from, so it succeeds even while following. The
        // CancellationException is stored as failure so that outcome can attach it as the cause.
        if (!complete(followed, null, new CancellationException("Future.cancel() was called."), true)) {
            return false;
        }
        if (followed != null) {
            followed.cancel(mayInterruptIfRunning);
        }
        return true;
    }

    private boolean complete(ListenableFuture from, Object result, Throwable error, boolean cancel) {
        List<Object[]> toRun;
        synchronized (this) {
            // from must equal source: set and setException pass null, so they return false once
            // setFuture has run.
            if (done || source != from) {
                return false;
            }
            done = true;
            cancelled = cancel;
            value = result;
            failure = error;
            toRun = listeners;
            listeners = null;
            notifyAll();
        }
        // Resources are released and listeners are run outside the lock, so a listener may call
        // back into this future without blocking on it.
        releaseResources();
        for (Object[] listener : toRun) {
            run((Runnable) listener[0], (Executor) listener[1]);
        }
        return true;
    }

    private static void run(Runnable listener, Executor executor) {
        // A throwing executor is logged, not rethrown, so the remaining listeners still run and
        // complete still returns true.
        try {
            executor.execute(listener);
        } catch (RuntimeException e) {
            AdLog.error("RuntimeException while executing runnable " + listener + " with executor " + executor, e);
        }
    }

    /** Called once when the future is done, to drop what it no longer needs. */
    protected void releaseResources() {
    }

    /** What the future is waiting for, shown while it is pending. */
    protected String describe() {
        return null;
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        synchronized (this) {
            if (!done) {
                listeners.add(new Object[] {listener, executor});
                return;
            }
        }
        run(listener, executor);
    }

    @Override
    public Object get() throws InterruptedException, ExecutionException {
        synchronized (this) {
            while (!done) {
                wait();
            }
        }
        return outcome();
    }

    @Override
    public Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        // Example: get(2, SECONDS) sets a deadline 2,000,000,000 ns ahead. Each wakeup recomputes
        // what is left, so a spurious wakeup waits only for the remainder.
        long deadline = System.nanoTime() + unit.toNanos(timeout);
        synchronized (this) {
            while (!done) {
                long left = deadline - System.nanoTime();
                if (left <= 0) {
                    throw new TimeoutException("Waited " + timeout + " " + unit.toString().toLowerCase() + " for " + this);
                }
                TimeUnit.NANOSECONDS.timedWait(this, left);
            }
        }
        return outcome();
    }

    private synchronized Object outcome() throws ExecutionException {
        // Cancellation is checked before failure because a cancelled future also holds its
        // CancellationException in failure.
        if (cancelled) {
            CancellationException cancellation = new CancellationException("Task was cancelled.");
            cancellation.initCause(failure);
            throw cancellation;
        }
        if (failure != null) {
            throw new ExecutionException(failure);
        }
        return value;
    }

    @Override
    public synchronized boolean isDone() {
        return done;
    }

    @Override
    public synchronized boolean isCancelled() {
        return cancelled;
    }

    @Override
    public String toString() {
        String state;
        synchronized (this) {
            state = !done ? "PENDING" : cancelled ? "CANCELLED" : failure != null ? "FAILURE, cause=[" + failure + "]" : "SUCCESS, result=[" + value + "]";
        }
        // describe is consulted only while pending; null or empty info adds nothing, giving for
        // example ...[status=SUCCESS, result=[x]].
        String info = done ? null : describe();
        return super.toString() + "[status=" + state + (info == null || info.isEmpty() ? "" : ", info=[" + info + "]") + "]";
    }
}
