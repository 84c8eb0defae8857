/*
 * Supplies a new Pair on each get, holding providerA's session, with providerA read as a
 * SessionSupplier2, and providerB's value cast to Executor.
 */
package app.ads;

import java.util.concurrent.Executor;

public final class ExecutorProvider4 implements Provider3 {
    public final ExecutorSource executorSource;
    public final Provider2 providerA;
    public final Provider2 providerB;

    public ExecutorProvider4(ExecutorSource executorSource, Provider2 provider2, Provider2 provider22) {
        this.executorSource = executorSource;
        this.providerA = provider2;
        this.providerB = provider22;
    }

    @Override
    public final Object get() {
        return new Pair(((SessionSupplier2) this.providerA).get(), (Executor) this.providerB.get());
    }
}
