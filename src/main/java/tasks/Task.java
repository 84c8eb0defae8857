package tasks;

import java.util.concurrent.Executor;

/**
 * The result of an asynchronous operation. A task completes once: with a result, with an
 * exception, or canceled. Listeners and continuations run on the executor they are added with,
 * whether they are added before or after completion.
 */
public abstract class Task<TResult> {

    public abstract boolean isComplete();

    public abstract boolean isSuccessful();

    public abstract boolean isCanceled();

    /**
     * The result of a successful task. Throws IllegalStateException before completion,
     * CancellationException for a canceled task and TaskRuntimeException around the exception of a
     * failed one.
     */
    public abstract TResult getResult();

    /** The exception of a failed task, else null. */
    public abstract Exception getException();

    public abstract Task<TResult> addOnSuccessListener(Executor executor, OnSuccessListener<? super TResult> listener);

    public abstract Task<TResult> addOnFailureListener(Executor executor, OnFailureListener listener);

    public abstract Task<TResult> addOnCanceledListener(Executor executor, OnCanceledListener listener);

    public abstract Task<TResult> addOnCompleteListener(Executor executor, OnCompleteListener<TResult> listener);

    /** A task completed with what the continuation returns when this task completes. */
    public abstract <TContinuationResult> Task<TContinuationResult> continueWith(
            Executor executor, Continuation<TResult, TContinuationResult> continuation);

    /** A task completed as the task that the continuation returns, on the main thread. */
    public abstract <TContinuationResult> Task<TContinuationResult> continueWithTask(
            Continuation<TResult, Task<TContinuationResult>> continuation);

    /** A task completed as the task that the continuation returns. */
    public abstract <TContinuationResult> Task<TContinuationResult> continueWithTask(
            Executor executor, Continuation<TResult, Task<TContinuationResult>> continuation);

    /**
     * A task completed as the task that the continuation returns for this task's result; a failed
     * or canceled task passes its outcome on without calling the continuation.
     */
    public abstract <TContinuationResult> Task<TContinuationResult> onSuccessTask(
            Executor executor, SuccessContinuation<TResult, TContinuationResult> continuation);
}
