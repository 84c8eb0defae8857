package tasks;

import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;

import app.common.Preconditions;

/**
 * The Task implementation. Its state changes once, under its lock; then the queued completion
 * handlers are drained, and handlers added later are drained at once.
 */
public final class TaskImpl<TResult> extends Task<TResult> {
    private final Object lock = new Object();
    private final ListenerQueue<TResult> listeners = new ListenerQueue<>();
    private boolean complete;
    private boolean canceled;
    private TResult result;
    private Exception exception;

    @Override
    public boolean isComplete() {
        synchronized (lock) {
            return complete;
        }
    }

    @Override
    public boolean isSuccessful() {
        synchronized (lock) {
            return complete && !canceled && exception == null;
        }
    }

    @Override
    public boolean isCanceled() {
        synchronized (lock) {
            return canceled;
        }
    }

    @Override
    public TResult getResult() {
        synchronized (lock) {
            Preconditions.checkStateMessage(complete, "Task is not yet complete");
            if (canceled) {
                throw new CancellationException("Task is already canceled.");
            }
            if (exception != null) {
                throw new TaskRuntimeException(exception);
            }
            return result;
        }
    }

    @Override
    public Exception getException() {
        synchronized (lock) {
            return exception;
        }
    }

    public void setResult(TResult value) {
        Preconditions.checkStateMessage(trySetResult(value), "Task is already complete");
    }

    public boolean trySetResult(TResult value) {
        synchronized (lock) {
            if (complete) {
                return false;
            }
            complete = true;
            result = value;
        }
        listeners.drain(this);
        return true;
    }

    public void setException(Exception e) {
        Preconditions.checkStateMessage(trySetException(e), "Task is already complete");
    }

    public boolean trySetException(Exception e) {
        Preconditions.checkNotNull(e, "Exception must not be null");
        synchronized (lock) {
            if (complete) {
                return false;
            }
            complete = true;
            exception = e;
        }
        listeners.drain(this);
        return true;
    }

    public boolean trySetCanceled() {
        synchronized (lock) {
            if (complete) {
                return false;
            }
            complete = true;
            canceled = true;
        }
        listeners.drain(this);
        return true;
    }

    private <T> T add(TaskCompletionHandler<TResult> handler, T returned) {
        listeners.enqueue(handler);
        synchronized (lock) {
            if (!complete) {
                return returned;
            }
        }
        listeners.drain(this);
        return returned;
    }

    @Override
    public Task<TResult> addOnSuccessListener(Executor executor, OnSuccessListener<? super TResult> listener) {
        return add(new SuccessListenerHolder<>(executor, listener), this);
    }

    @Override
    public Task<TResult> addOnFailureListener(Executor executor, OnFailureListener listener) {
        return add(new OnFailureCall<>(executor, listener), this);
    }

    @Override
    public Task<TResult> addOnCanceledListener(Executor executor, OnCanceledListener listener) {
        return add(new OnCanceledCall<>(executor, listener), this);
    }

    @Override
    public Task<TResult> addOnCompleteListener(Executor executor, OnCompleteListener<TResult> listener) {
        return add(task -> executor.execute(() -> listener.onComplete(task)), this);
    }

    @Override
    public <R> Task<R> continueWith(Executor executor, Continuation<TResult, R> continuation) {
        TaskImpl<R> next = new TaskImpl<>();
        return add(new ContinueWithTaskListener<>(executor, continuation, next), next);
    }

    @Override
    public <R> Task<R> continueWithTask(Continuation<TResult, Task<R>> continuation) {
        return continueWithTask(TaskExecutors.MAIN_THREAD, continuation);
    }

    @Override
    public <R> Task<R> continueWithTask(Executor executor, Continuation<TResult, Task<R>> continuation) {
        TaskImpl<R> next = new TaskImpl<>();
        return add(new ContinuationTask<>(executor, continuation, next), next);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <R> Task<R> onSuccessTask(Executor executor, SuccessContinuation<TResult, R> continuation) {
        return continueWithTask(executor, task ->
                task.isSuccessful() ? continuation.then(task.getResult()) : (Task<R>) task);
    }
}
