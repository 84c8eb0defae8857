package app.ads;

import app.common.Preconditions;

/**
 * Provides the weak reference to the context the app component was built with (the reference the
 * notification provider reads).
 */
public final class NetworkProviderFactory implements Provider3 {
    public final ContextInfo contextInfo;

    public NetworkProviderFactory(ContextInfo contextInfo) {
        this.contextInfo = contextInfo;
    }

    @Override
    public final Object get() {
        return Preconditions.checkNotNullRef(contextInfo.getContextRef());
    }
}
