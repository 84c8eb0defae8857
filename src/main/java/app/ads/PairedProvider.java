/*
 * Builds a new ListenerAdapter3 on each get from a Clock and an Option, both taken fresh from
 * their providers. A provider that returns another type throws ClassCastException.
 */
package app.ads;

import app.util.Clock;

public final class PairedProvider implements Provider3 {

    public final Provider2 clockProvider;
    public final Provider2 optionProvider;

    public PairedProvider(Provider2 clockProvider, Provider2 optionProvider) {
        this.clockProvider = clockProvider;
        this.optionProvider = optionProvider;
    }

    @Override
    public final Object get() {
        Clock clock = (Clock) this.clockProvider.get();
        Option option = (Option) this.optionProvider.get();
        return new ListenerAdapter3(clock, option);
    }
}
