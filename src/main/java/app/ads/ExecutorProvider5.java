/*
 * Creates a new ExecutorBundle on each get call from five providers. Each provider is called once
 * and its result is cast to the type the bundle expects.
 */
package app.ads;

import app.util.Clock;

import java.util.concurrent.Executor;

public final class ExecutorProvider5 implements Provider3 {
    public final Provider2 policyProvider;
    public final Provider2 callbackProvider;
    public final Provider2 pipelineProvider;
    public final Provider2 executorProvider;
    public final Provider2 taskProvider;

    /**
     * The parameter order follows the ExecutorBundle argument order (task, pipeline, executor,
     * policy, callback), not the order in which the fields are declared, so callers must pass
     * providers in this sequence.
     */
    public ExecutorProvider5(
            Provider2 taskProvider, Provider2 pipelineProvider, Provider2 executorProvider,
            Provider2 policyProvider, Provider2 callbackProvider) {
        this.taskProvider = taskProvider;
        this.pipelineProvider = pipelineProvider;
        this.executorProvider = executorProvider;
        this.policyProvider = policyProvider;
        this.callbackProvider = callbackProvider;
    }

    @Override
    public final Object get() {
        // A provider that returns the wrong type fails here with ClassCastException.
        return new ExecutorBundle((ActiveViewController) this.taskProvider.get(),
                (Fetcher) this.pipelineProvider.get(),
                (Executor) this.executorProvider.get(),
                (PolicyHolder) this.policyProvider.get(),
                (Clock) this.callbackProvider.get());
    }
}
