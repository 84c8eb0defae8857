/*
 * Provides a one-element set holding a new Session, built from the AdRequestTask supplied by
 * taskProvider and the utility executor. Each get call builds a fresh task lookup and Session.
 */
package app.ads;

import java.util.Collections;
import java.util.Set;
import app.common.Preconditions;

public final class SingletonSetProvider implements Provider3 {
    public final SessionModule taskFactory;
    public final Provider2 taskProvider;

    public SingletonSetProvider(SessionModule taskFactory, Provider2 taskProvider) {
        this.taskFactory = taskFactory;
        this.taskProvider = taskProvider;
    }

    @Override
    public final Object get() {
        AdRequestTask adRequestTask = (AdRequestTask) taskProvider.get();
        ListeningExecutorService executor = AdExecutors.utilityExecutor;
        // Collections.singleton is immutable, so adding to the returned set throws
        // UnsupportedOperationException.
        Set set = Collections.singleton(new Session(adRequestTask, executor));
        Preconditions.checkNotNullRef(set);
        return set;
    }
}
