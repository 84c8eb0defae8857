/*
 * Static helpers for creating, awaiting and combining tasks, whose results are completed into
 * TaskImpl instances. Waiting attaches a BlockingCompletionListener to a task's three callbacks,
 * blocks on its latch and then reads the outcome through getResult. whenAll attaches one shared
 * AllTasksListener to every input task, and whenAllComplete builds on whenAll.
 */
package tasks;

import app.common.Preconditions;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class Tasks {

    @Deprecated
    public static <TResult> Task<TResult> call(Callable<TResult> callable) {
        // Runs the callable on TaskExecutors.MAIN_THREAD, and the returned task completes once
        // that executor runs it.
        return Tasks.callInExecutor(TaskExecutors.MAIN_THREAD, callable);
    }

    @Deprecated
    public static <TResult> Task<TResult> callInExecutor(Executor executor, Callable<TResult> callable) {
        Preconditions.checkNotNull(executor, "Executor must not be null");
        Preconditions.checkNotNull(callable, "Callback must not be null");
        // The task is returned at once and completed later by CallableTaskRunnable with the
        // callable's value or exception.
        TaskImpl<TResult> taskCompletionSource = new TaskImpl<TResult>();
        executor.execute(new CallableTaskRunnable(taskCompletionSource, callable));
        return taskCompletionSource;
    }

    /**
     * Registers the same listener for success, failure and cancellation, all on
     * TaskExecutors.DIRECT_EXECUTOR.
     */
    public static <T> void attachListener(Task<T> task, TaskListener<? super T> taskListener) {
        Executor executor = TaskExecutors.DIRECT_EXECUTOR;
        task.addOnSuccessListener(executor, taskListener);
        task.addOnFailureListener(executor, taskListener);
        task.addOnCanceledListener(executor, taskListener);
    }

    public static <TResult> Task<TResult> forException(Exception exception) {
        TaskImpl<TResult> taskCompletionSource = new TaskImpl<TResult>();
        taskCompletionSource.setException(exception);
        return taskCompletionSource;
    }

    public static <TResult> Task<TResult> forResult(TResult result) {
        TaskImpl<TResult> taskCompletionSource = new TaskImpl<TResult>();
        taskCompletionSource.setResult(result);
        return taskCompletionSource;
    }

    /**
     * Converts a completed task's outcome: success returns the result, cancellation throws
     * CancellationException, and any other outcome wraps getException in ExecutionException. The
     * methods below check or wait for completion before calling this.
     */
    public static <TResult> TResult getResult(Task<TResult> task) throws ExecutionException {
        if (task.isSuccessful()) {
            return task.getResult();
        }
        if (task.isCanceled()) {
            throw new CancellationException("Task is already canceled");
        }
        throw new ExecutionException(task.getException());
    }

    public static <TResult> TResult await(Task<TResult> task) throws ExecutionException, InterruptedException {
        Preconditions.checkNotMainThread();
        Preconditions.checkNotNull(task, "Task must not be null");
        // A task that is already complete is read without attaching a listener.
        if (task.isComplete()) {
            return Tasks.getResult(task);
        }
        BlockingCompletionListener blockingCompletionListener = new BlockingCompletionListener(null);
        Tasks.attachListener(task, blockingCompletionListener);
        // Any of the three callbacks releases the latch, so getResult then sees a completed task.
        blockingCompletionListener.await();
        return Tasks.getResult(task);
    }

    public static <TResult> TResult awaitTimed(Task<TResult> task, long timeout, TimeUnit timeUnit) throws ExecutionException, InterruptedException, TimeoutException {
        Preconditions.checkNotMainThread();
        Preconditions.checkNotNull(task, "Task must not be null");
        Preconditions.checkNotNull(timeUnit, "TimeUnit must not be null");
        if (task.isComplete()) {
            return Tasks.getResult(task);
        }
        BlockingCompletionListener blockingCompletionListener = new BlockingCompletionListener(null);
        Tasks.attachListener(task, blockingCompletionListener);
        // A false result from the latch means no callback fired within the timeout, and this is
        // reported as a TimeoutException.
        if (!blockingCompletionListener.awaitTimed(timeout, timeUnit)) {
            throw new TimeoutException("Timed out waiting for Task");
        }
        return Tasks.getResult(task);
    }

    public static Task<Void> whenAll(Collection<? extends Task<?>> collection) {
        // A null or empty input yields an already successful task with a null result.
        if (collection == null || collection.isEmpty()) {
            return Tasks.forResult(null);
        }
        // Every element is checked for null before any listener is attached, so a null element
        // throws NullPointerException and no task has been observed yet.
        Iterator<? extends Task<?>> iterator = collection.iterator();
        while (iterator.hasNext()) {
            Objects.requireNonNull(iterator.next(), "null tasks are not accepted");
        }
        TaskImpl taskCompletionSource = new TaskImpl();
        // A single AllTasksListener is shared by every task and is given the task count (for
        // example 3 for three inputs) and the Void result source to complete.
        AllTasksListener allTasksListener = new AllTasksListener(collection.size(), (TaskImpl<Void>) taskCompletionSource);
        iterator = collection.iterator();
        while (iterator.hasNext()) {
            Tasks.attachListener((Task) iterator.next(), allTasksListener);
        }
        return taskCompletionSource;
    }

    public static Task<Void> whenAllArray(Task<?> ... taskArray) {
        if (taskArray == null || taskArray.length == 0) {
            return Tasks.forResult(null);
        }
        // Arrays.asList presents the array as a list for whenAll; the empty case is answered here.
        return Tasks.whenAll(Arrays.asList(taskArray));
    }

    public static Task<List<Task<?>>> whenAllComplete(Collection<? extends Task<?>> collection) {
        if (collection == null || collection.isEmpty()) {
            return Tasks.forResult(Collections.emptyList());
        }
        // After whenAll completes, a WhenAllContinuation built from the same collection runs on
        // the main-thread executor to produce the list of tasks.
        return Tasks.whenAll(collection).continueWithTask(TaskExecutors.MAIN_THREAD, new WhenAllContinuation(collection));
    }

    public static Task<List<Task<?>>> whenAllCompleteArray(Task<?> ... taskArray) {
        if (taskArray == null || taskArray.length == 0) {
            return Tasks.forResult(Collections.emptyList());
        }
        return Tasks.whenAllComplete(Arrays.asList(taskArray));
    }
}
