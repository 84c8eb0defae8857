package app.ads;

/**
 * Provides the app component's CuiMonitor: the application context and the version info of the
 * component, with the hasher, the ping sender and the logger its other providers give (the app
 * component wraps this factory in a DoubleCheck, so the monitor is shared).
 */
public final class AuthProviderFactory implements Provider3 {
    public final Provider2 contextProvider;
    public final Provider2 versionInfoProvider;
    public final Provider2 hasherProvider;
    public final Provider2 senderProvider;
    public final Provider2 loggerProvider;

    public AuthProviderFactory(Provider2 contextProvider, Provider2 versionInfoProvider, Provider2 hasherProvider,
            Provider2 senderProvider, Provider2 loggerProvider) {
        this.contextProvider = contextProvider;
        this.versionInfoProvider = versionInfoProvider;
        this.hasherProvider = hasherProvider;
        this.senderProvider = senderProvider;
        this.loggerProvider = loggerProvider;
    }

    @Override
    public final Object get() {
        return new CuiMonitor(((ContextHolder) contextProvider).getContext(),
                ((SessionSupplier) versionInfoProvider).getTyped(), (HasherHolder) hasherProvider.get(),
                (PingSender) senderProvider.get(), (Logger) loggerProvider.get(), null);
    }
}
