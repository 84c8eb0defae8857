/*
 * On each get, takes a value from the wrapped provider, casts it to ReleasableHolder and returns
 * it wrapped in a new CallbackDispatcher.
 */
package app.ads;

public final class AdSignalProvider implements Provider3 {
    public final Provider2 provider;

    public AdSignalProvider(Provider2 provider) {
        this.provider = provider;
    }

    @Override
    public final Object get() {
        ReleasableHolder releasableHolder = (ReleasableHolder) this.provider.get();
        return new CallbackDispatcher(releasableHolder);
    }
}
