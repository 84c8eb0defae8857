/*
 * Takes the SignalDisposer from its provider and wraps it in a Session on the utility executor.
 * The Session is returned as the only element of an immutable singleton set.
 */
package app.ads;

import java.util.Collections;
import java.util.Set;

/**
 * Provider of a singleton set holding a session for the signal disposer.
 */
public final class SignalSetProvider implements Provider3 {

    public final ViewBindings module;
    public final Provider2 provider;

    public SignalSetProvider(final ViewBindings module,
                           final Provider2 provider) {
        this.module = module;
        this.provider = provider;
    }

    @Override
    public final Object get() {
        final SignalDisposer session =
                (SignalDisposer) this.provider.get();
        // A new Session and a new set are created on each get call.
        final Set set = Collections.singleton(
                new Session(session, AdExecutors.utilityExecutor));
        Checks.checkNotNull(set);
        return set;
    }

}  // END CLASS
