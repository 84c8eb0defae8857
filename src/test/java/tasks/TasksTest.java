/*
 * Robolectric tests of the Tasks library: completion sources, continuations, combinators and the
 * blocking await calls. await refuses the main thread, which is the test thread under Robolectric,
 * so offMain runs blocking calls on a single-thread executor. That same executor also serves as
 * the executor tasks are computed on. Continuations given DIRECT_EXECUTOR run inline and can be
 * checked at once. The continueWithTask and whenAll cases are read only after the main looper has
 * been idled.
 */
package tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

@RunWith(RobolectricTestRunner.class)
public class TasksTest {
    /**
     * With one thread, jobs run strictly in the order they were submitted.
     */
    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    private final IllegalStateException failure = new IllegalStateException("boom");

    @After
    public void tearDown() {
        // shutdownNow interrupts a worker still blocked in await, so a failing test does not leave
        // the thread waiting.
        worker.shutdownNow();
    }

    /** Tasks.await refuses the main thread (the test thread): run it on a worker. */
    private <T> T offMain(Callable<T> call) throws Exception {
        Future<T> future = worker.submit(call);
        try {
            // The 10 second bound keeps a hung await from stalling the run; its TimeoutException
            // comes from get itself and is not unwrapped.
            return future.get(10, TimeUnit.SECONDS);
        } catch (ExecutionException e) {
            // For a failed task, await throws ExecutionException(failure), and the future wraps
            // that once more. This unwrap leaves exactly await's exception, whose cause is
            // failure.
            throw (Exception) e.getCause();
        }
    }

    @Test
    public void callInExecutorThenAwaitGivesResult() throws Exception {
        Task<String> task = Tasks.callInExecutor(worker, () -> "done");
        // The job from callInExecutor is queued on the single worker ahead of this await, so await
        // never waits on work stuck behind itself.
        assertEquals("done", offMain(() -> Tasks.await(task)));
        assertTrue(task.isSuccessful());
    }

    @Test
    public void awaitOfFailedTaskThrowsItsCause() throws Exception {
        Task<String> task = Tasks.callInExecutor(worker, () -> {
            throw failure;
        });
        try {
            offMain(() -> Tasks.await(task));
            fail();
        } catch (ExecutionException e) {
            assertSame(failure, e.getCause());
        }
    }

    @Test
    public void awaitTimedOnPendingTaskTimesOut() throws Exception {
        TaskCompletionSource<String> source = new TaskCompletionSource<>();
        try {
            // Nothing completes the source within 50 ms, so awaitTimed throws TimeoutException and
            // leaves the task pending.
            offMain(() -> Tasks.awaitTimed(source.getTask(), 50, TimeUnit.MILLISECONDS));
            fail();
        } catch (TimeoutException expected) {
        }
        assertFalse(source.getTask().isComplete());
    }

    @Test(expected = IllegalStateException.class)
    public void awaitOnMainThreadIsRefused() throws Exception {
        // Even an already finished task is refused here, because the calling thread is the main
        // looper thread.
        Tasks.await(Tasks.forResult("x"));
    }

    @Test
    public void completesOnceAndLateListenersStillRun() {
        TaskCompletionSource<String> source = new TaskCompletionSource<>();
        source.setResult("first");
        // After setResult the source is settled: trySetException reports false and a second
        // setResult throws.
        assertFalse(source.trySetException(failure));
        try {
            source.setResult("second");
            fail();
        } catch (IllegalStateException expected) {
        }
        String[] seen = new String[1];
        // A listener added after completion still runs, and with DIRECT_EXECUTOR it runs before
        // addOnSuccessListener returns.
        source.getTask().addOnSuccessListener(TaskExecutors.DIRECT_EXECUTOR, r -> seen[0] = r);
        assertEquals("first", seen[0]);
    }

    @Test
    public void continueWithPassesValueAndFailureOn() {
        Task<Integer> length = Tasks.forResult("four")
                .continueWith(TaskExecutors.DIRECT_EXECUTOR, t -> t.getResult().length());
        assertEquals(Integer.valueOf(4), length.getResult());

        Task<Integer> failed = Tasks.<String>forException(failure)
                .continueWith(TaskExecutors.DIRECT_EXECUTOR, t -> t.getResult().length());
        assertSame(failure, failed.getException());
    }

    @Test
    public void continueWithTaskChainsOnMainThread() {
        TaskCompletionSource<String> source = new TaskCompletionSource<>();
        Continuation<String, Task<String>> exclaim = t -> Tasks.forResult(t.getResult() + "!");
        // With no executor, the continuation runs on the main looper, so the chained task stays
        // incomplete until the idle even though the source is already set.
        Task<String> chained = source.getTask().continueWithTask(exclaim);
        Task<String> failed = Tasks.<String>forException(failure).continueWithTask(exclaim);
        source.setResult("hi");
        assertFalse(chained.isComplete());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("hi!", chained.getResult());
        assertSame(failure, failed.getException());
    }

    @Test
    public void onSuccessTaskSkipsContinuationOnFailure() {
        Task<String> ok = Tasks.forResult("a")
                .onSuccessTask(TaskExecutors.DIRECT_EXECUTOR, r -> Tasks.forResult(r + "b"));
        Task<String> failed = Tasks.<String>forException(failure)
                .onSuccessTask(TaskExecutors.DIRECT_EXECUTOR, r -> Tasks.forResult("unreached"));
        assertEquals("ab", ok.getResult());
        assertSame(failure, failed.getException());
    }

    @Test
    public void whenAllFailsIfOneFailsAndWhenAllCompleteListsThem() {
        Task<String> good = Tasks.forResult("ok");
        TaskCompletionSource<String> pending = new TaskCompletionSource<>();
        Task<String> bad = Tasks.forException(failure);

        Task<Void> all = Tasks.whenAll(Arrays.asList(good, pending.getTask(), bad));
        // whenAllCompleteArray lists every input task in its given order, failed ones included,
        // while whenAll fails when any input fails.
        Task<List<Task<?>>> complete = Tasks.whenAllCompleteArray(good, pending.getTask(), bad);
        assertFalse(all.isComplete());
        pending.setResult("late");
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(all.getException() instanceof ExecutionException);
        // whenAll reports the failure as an ExecutionException whose cause is the original
        // exception.
        assertSame(failure, all.getException().getCause());
        assertEquals(Arrays.asList(good, pending.getTask(), bad), complete.getResult());
        // Leaving out the failing task makes whenAll over the remaining two succeed.
        assertTrue(Tasks.whenAll(Arrays.asList(good, pending.getTask())).isSuccessful());
    }
}
