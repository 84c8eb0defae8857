/*
 * Creates a new Session on each get() from the module provider's ListenerAdapter3 and the static
 * AdExecutors.utilityExecutor.
 */
package app.ads;

public final class ServiceProvider implements Provider3 {
    public final ContextHolder factory;
    public final Provider2 moduleProvider;

    public ServiceProvider(ContextHolder factory, Provider2 moduleProvider) {
        this.factory = factory;
        this.moduleProvider = moduleProvider;
    }

    @Override
    public final Object get() {
        ListenerAdapter3 listenerAdapter3 = (ListenerAdapter3) moduleProvider.get();
        return new Session(listenerAdapter3, AdExecutors.utilityExecutor);
    }
}
