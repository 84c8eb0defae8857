/*
 * Builds a new DataSession on every get call, from the Clock of the first provider and the media
 * config of the second, which must be a DaProviderHolder.
 */
package app.ads;

import app.util.Clock;

public final class DataSessionProvider implements Provider3 {
    public final Provider2 contextProvider;
    public final Provider2 clockProvider;

    public DataSessionProvider(Provider2 contextProvider, Provider2 clockProvider) {
        this.contextProvider = contextProvider;
        this.clockProvider = clockProvider;
    }

    @Override
    public final Object get() {
        return new DataSession((Clock) contextProvider.get(), ((DaProviderHolder) clockProvider).getMediaConfig());
    }
}
