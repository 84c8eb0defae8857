/*
 * Adapts an async callable to the steps of FutureTaskBase. set() calls the callable to get a
 * ListenableFuture, set(Object) hands that future to the owning TaskFuture through setFuture, and
 * failures go to the TaskFuture's setException. isDone reads the TaskFuture, so completion follows
 * the outer future.
 */
package app.ads;

import java.util.Objects;

public final class CallableFutureTask extends FutureTaskBase {

    public final Callable2 callable;
    public final TaskFuture future;

    public CallableFutureTask(TaskFuture future, Callable2 callable) {
        this.future = future;
        Objects.requireNonNull(callable);
        this.callable = callable;
    }

    @Override
    public final void setException(Throwable failure) {
        this.future.setException(failure);
    }

    @Override
    public final Object set() throws Exception {
        ListenableFuture result = this.callable.call();
        // A null result is rejected with a message naming the callable, because the outer future
        // needs a future to follow.
        Checks.checkNotNull(result,
                "AsyncCallable.call returned null instead of a Future. Did you mean to return immediateFuture(null)? %s",
                this.callable);
        return result;
    }

    @Override
    public final boolean isDone() {
        return this.future.isDone();
    }

    @Override
    public final void set(Object obj) {
        this.future.setFuture((ListenableFuture) obj);
    }

    @Override
    public final String describe() {
        return this.callable.toString();
    }
}
