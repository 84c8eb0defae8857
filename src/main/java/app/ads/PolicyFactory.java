package app.ads;

/**
 * Builds a new SignalDisposer on each get, from the server response, the one-shot listener set
 * and the signal generator that the component hands in, in that order.
 */
public final class PolicyFactory implements Provider3 {
    public final Provider2 stateProvider;
    public final Provider2 listenerSetProvider;
    public final Provider2 generatorProvider;

    public PolicyFactory(Provider2 stateProvider, Provider2 listenerSetProvider, Provider2 generatorProvider) {
        this.stateProvider = stateProvider;
        this.listenerSetProvider = listenerSetProvider;
        this.generatorProvider = generatorProvider;
    }

    @Override
    public final Object get() {
        return new SignalDisposer((ServerResponse) this.stateProvider.get(),
                (OneShotListenerSet) this.listenerSetProvider.get(), (SignalGenerator) this.generatorProvider.get());
    }
}
