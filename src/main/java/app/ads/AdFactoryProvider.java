/*
 * Provider3 whose get() reads a Clock from the wrapped provider and returns a new AdFactory built
 * on it.
 */
package app.ads;

import app.util.Clock;

public final class AdFactoryProvider implements Provider3 {
    public final Provider2 provider;

    public AdFactoryProvider(Provider2 provider) {
        this.provider = provider;
    }

    @Override
    public final Object get() {
        Clock clock = (Clock) this.provider.get();
        return new AdFactory(clock);
    }
}
