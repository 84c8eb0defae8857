/*
 * Creates a new Session on each get from an observer taken from the provider and the shared
 * utility executor, which is read at call time.
 */
package app.ads;

public final class SessionProvider2 implements Provider3 {

    public final ObservableList module;
    public final Provider2 observerProvider;

    public SessionProvider2(ObservableList module, Provider2 observerProvider) {
        this.module = module;
        this.observerProvider = observerProvider;
    }

    @Override
    public final Object get() {
        ContextLifecycleObserver observer = (ContextLifecycleObserver) this.observerProvider.get();
        return new Session(observer, AdExecutors.utilityExecutor);
    }
}
