/*
 * On each get(), builds a Session on the shared default executor, backed either by the Store from
 * the third provider or by the Config4 from the first, depending on a boolean flag read from
 * AdServiceRegistry.
 */
package app.ads;

import app.common.Preconditions;
import ads.client.AdServiceRegistry;

public final class SessionProvider implements Provider3 {
    public final Provider2 first;
    public final Provider2 second;
    public final Provider2 third;

    public SessionProvider(Provider2 provider2, Provider2 provider22, Provider2 provider23) {
        this.first = provider2;
        this.second = provider22;
        this.third = provider23;
    }

    @Override
    public final Object get() {
        // The first and third providers are both called before the flag is checked, so both get()
        // calls happen whichever branch is taken.
        Config4 config = (Config4) this.first.get();
        ListeningExecutorService executor =
                AdExecutors.defaultExecutor;
        // The executor is checked before any Session is built.
        Preconditions.checkNotNullRef(
                executor);
        Store store =
                (Store) this.third
                        .get();
        Flag flag = FeatureFlags3.storeSessionEnabled;
        // Unboxing throws NullPointerException if the registry returns null for the flag.
        return ((Boolean) AdServiceRegistry.getInstance().get(flag))
                        .booleanValue()
                ? new Session(
                        store,
                        executor)
                : new Session(
                        config,
                        executor);
    }
}
