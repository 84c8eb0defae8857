/*
 * Adapts a Task into a ListenableFuture that a completion listener, run on a direct executor,
 * completes.
 */
package app.ads;

import tasks.Task;

public final class ClientFactory2 {
    public static ListenableFuture create(Task task) {
        ValueFuture valueFuture = new ValueFuture(task);
        task.addOnCompleteListener(ExecutorUtils.directExecutor(), new CompleteListener(valueFuture));
        return valueFuture;
    }
}
