/*
 * On each get, pairs a new SignalBuilder with the SignalStore taken from signalProvider and wraps
 * them in a SignalSource.
 */
package app.ads;

public final class SignalFactory implements Provider3 {
    public final Provider2 unusedProvider;
    public final Provider2 signalProvider;

    public SignalFactory(Provider2 unusedProvider, Provider2 signalProvider) {
        this.unusedProvider = unusedProvider;
        this.signalProvider = signalProvider;
    }

    @Override
    public final Object get() {
        SignalBuilder signalBuilder = new SignalBuilder();
        // signalProvider must be a SignalStoreProvider, or the cast throws.
        SignalStore signalStore = ((SignalStoreProvider)this.signalProvider).get();
        return new SignalSource(signalBuilder, signalStore);
    }
}
