package tasks;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * After whenAll, answers the list of the original tasks, whatever their outcomes.
 */
public final class WhenAllContinuation implements Continuation<Void, Task<List<Task<?>>>> {
    private final Collection<? extends Task<?>> tasks;

    public WhenAllContinuation(Collection<? extends Task<?>> tasks) {
        this.tasks = tasks;
    }

    @Override
    public Task<List<Task<?>>> then(Task<Void> task) {
        return Tasks.forResult(new ArrayList<Task<?>>(tasks));
    }
}
