/*
 * Supplies the Clock from Clocks.getInstance, passing it through Preconditions.checkNotNullRef on
 * every get call before returning it.
 */
package app.ads;

import app.util.Clock;
import app.util.Clocks;
import app.common.Preconditions;

public final class ConfigSupplier
implements Provider3 {
    public final ClockModule source;

    public ConfigSupplier(ClockModule module) {
        this.source = module;
    }

    @Override
    public final Object get() {
        Clock clock = Clocks.getInstance();
        Preconditions.checkNotNullRef(clock);
        return clock;
    }
}
