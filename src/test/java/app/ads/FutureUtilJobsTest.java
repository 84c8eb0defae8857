/*
 * Checks the future helpers in FutureUtil, FutureWrapper and ClientFactory2 one behaviour at a
 * time: transform and catching, withTimeout, allAsList, callAsync, catchingAsync, and turning a
 * Task into a future. Failures are read through failureOf, which unwraps the ExecutionException so
 * each test can compare the original cause by identity. Tests that need a scheduler create a
 * single-thread one and shut it down in finally.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.IOException;
import java.util.Arrays;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.junit.Test;

import tasks.TaskCompletionSource;

public class FutureUtilJobsTest {

    /**
     * Waits up to five seconds. A future that succeeds fails the test, and one still pending
     * throws TimeoutException out of the helper instead of returning a cause.
     */
    private static Throwable failureOf(Future future) throws Exception {
        try {
            future.get(5, TimeUnit.SECONDS);
        } catch (ExecutionException e) {
            return e.getCause();
        }
        fail("expected a failure");
        return null;
    }

    @Test
    public void transformPassesResultsAndFailuresOn() throws Exception {
        ListenableFuture filtered = FutureUtil.transform(
                FutureUtil.immediateFuture(Arrays.asList("a", null, "b")), NonNullListFilter.INSTANCE, FutureUtil.DIRECT);
        assertEquals(Arrays.asList("a", "b"), filtered.get());

        IOException cause = new IOException("load failed");
        // A failed input comes out as the same IOException instance, not a new or rewrapped one.
        ListenableFuture failed = FutureUtil.transform(FutureUtil.immediateFailure(cause), NonNullListFilter.INSTANCE, FutureUtil.DIRECT);
        assertSame(cause, failureOf(failed));
    }

    @Test
    public void catchingReplacesOnlyFailuresOfItsType() throws Exception {
        ListenableFuture io = FutureUtil.immediateFailure(new IOException("offline"));
        assertEquals("fallback", FutureUtil.catching(io, IOException.class, error -> "fallback", FutureUtil.DIRECT).get());

        IllegalStateException other = new IllegalStateException();
        // An IllegalStateException is not an IOException, so the fallback is not used and the
        // original failure passes through.
        ListenableFuture passed = FutureUtil.catching(FutureUtil.immediateFailure(other), IOException.class, error -> "fallback", FutureUtil.DIRECT);
        assertSame(other, failureOf(passed));
        // A successful input keeps its value even when the catch type is as wide as Exception.
        assertEquals("value", FutureUtil.catching(FutureUtil.immediateFuture("value"), Exception.class, error -> "fallback", FutureUtil.DIRECT).get());
    }

    @Test
    public void withTimeoutFailsSlowFuturesAndPassesQuickOnes() throws Exception {
        ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
        try {
            ResultFuture slow = ResultFuture.create();
            ListenableFuture bounded = FutureUtil.withTimeout(slow, 20, TimeUnit.MILLISECONDS, scheduler);
            // After 20 ms the bounded future fails with a TimeoutException as its cause, and the
            // input it was watching is cancelled.
            assertTrue(failureOf(bounded) instanceof TimeoutException);
            try {
                slow.get(1, TimeUnit.SECONDS);
                fail("the slow input is cancelled");
            } catch (CancellationException expected) {
            }

            ResultFuture quick = ResultFuture.create();
            // The quick future is set long before its five-second limit, so its value passes
            // straight through.
            ListenableFuture inTime = FutureUtil.withTimeout(quick, 5, TimeUnit.SECONDS, scheduler);
            quick.set("done");
            assertEquals("done", inTime.get(1, TimeUnit.SECONDS));
        } finally {
            scheduler.shutdownNow();
        }
    }

    @Test
    public void allAsListKeepsOrderAndFailsOnTheFirstFailure() throws Exception {
        ResultFuture first = ResultFuture.create();
        ResultFuture second = ResultFuture.create();
        ListenableFuture all = FutureUtil.allAsList(first, second);
        // Completing the second input first leaves the list pending. The result still follows
        // argument order, giving [1, 2].
        second.set(2);
        assertTrue(!all.isDone());
        first.set(1);
        assertEquals(Arrays.asList(1, 2), all.get());

        ResultFuture pending = ResultFuture.create();
        IOException cause = new IOException();
        // The failed second input fails the whole list even though the first is still pending.
        ListenableFuture failing = FutureUtil.allAsList(pending, FutureUtil.immediateFailure(cause));
        assertSame(cause, failureOf(failing));

        ResultFuture waiting = ResultFuture.create();
        // Cancelling the combined future cancels its inputs as well.
        FutureUtil.allAsList(waiting, ResultFuture.create()).cancel(false);
        assertTrue(waiting.isCancelled());
    }

    @Test
    public void callAsyncFollowsTheCallablesFutureAndRefusesNull() throws Exception {
        ResultFuture inner = ResultFuture.create();
        // The outer future stays pending until the future returned by the callable completes, then
        // takes its value.
        ListenableFuture followed = FutureUtil.callAsync(() -> inner, FutureUtil.DIRECT);
        assertTrue(!followed.isDone());
        inner.set("late");
        assertEquals("late", followed.get(1, TimeUnit.SECONDS));

        // A callable that returns null in place of a future fails the result with
        // NullPointerException.
        assertTrue(failureOf(FutureUtil.callAsync(() -> null, FutureUtil.DIRECT)) instanceof NullPointerException);
    }

    @Test
    public void catchingAsyncFollowsTheFallbacksFutureAndCancelsItsInput() throws Exception {
        ListenableFuture io = FutureUtil.immediateFailure(new IOException("offline"));
        // The fallback returns a future, and that future's value "cached" becomes the result.
        ListenableFuture caught = FutureUtil.catchingAsync(io, IOException.class, error -> FutureUtil.immediateFuture("cached"), FutureUtil.DIRECT);
        assertEquals("cached", caught.get(1, TimeUnit.SECONDS));

        ResultFuture input = ResultFuture.create();
        // Cancelling the caught future reaches back to its input.
        FutureUtil.catchingAsync(input, IOException.class, error -> null, FutureUtil.DIRECT).cancel(false);
        assertTrue(input.isCancelled());
    }

    @Test
    public void taskFutureTakesTheTasksResultOrFailure() throws Exception {
        TaskCompletionSource<String> succeeding = new TaskCompletionSource<>();
        // The future stays pending until the task gets a result or an exception. It then takes
        // that result, or fails with that exception as its cause.
        ListenableFuture fromTask = ClientFactory2.create(succeeding.getTask());
        assertTrue(!fromTask.isDone());
        succeeding.setResult("id");
        assertEquals("id", fromTask.get(1, TimeUnit.SECONDS));

        TaskCompletionSource<String> failing = new TaskCompletionSource<>();
        ListenableFuture failed = ClientFactory2.create(failing.getTask());
        IOException cause = new IOException();
        failing.setException(cause);
        assertSame(cause, failureOf(failed));
    }

    @Test
    public void futureWrapperFollowsItsInputAndWrapsOnce() throws Exception {
        ResultFuture input = ResultFuture.create();
        FutureWrapper wrapped = FutureWrapper.from(input);
        // from returns a FutureWrapper unchanged, so wrapping twice yields the same object.
        assertSame(wrapped, FutureWrapper.from(wrapped));
        input.set("ad");
        assertEquals("ad", wrapped.get());

        ResultFuture cancelled = ResultFuture.create();
        // Cancelling the wrapper cancels the future it wraps.
        FutureWrapper.from(cancelled).cancel(false);
        assertTrue(cancelled.isCancelled());

        // Callers cast the timeout and catching futures to FutureWrapper.
        ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
        try {
            assertTrue(FutureUtil.withTimeout(input, 1, TimeUnit.SECONDS, scheduler) instanceof FutureWrapper);
            assertTrue(FutureUtil.catching(input, Exception.class, error -> null, FutureUtil.DIRECT) instanceof FutureWrapper);
        } finally {
            scheduler.shutdownNow();
        }
    }
}
