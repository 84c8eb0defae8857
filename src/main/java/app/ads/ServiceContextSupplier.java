/*
 * Assembles a ServiceContext from an Android context, the shared default executor, a provider set,
 * a response holder and a call context. All parts are gathered anew on each get.
 */
package app.ads;

import android.content.Context;

import java.util.Set;

/**
 * The context and set sources are cast to ContextHolder and SetProviderFactory, so they must be
 * those types.
 */
public final class ServiceContextSupplier implements Provider3 {
    public final Provider2 contextSource;
    public final Provider2 adUnitSource;
    public final Provider2 setSource;
    public final Provider2 clientSource;
    public final Provider2 cryptoSource;

    public ServiceContextSupplier(Provider2 contextSource, Provider2 adUnitSource, Provider2 setSource, Provider2 clientSource, Provider2 cryptoSource) {
        this.contextSource = contextSource;
        this.adUnitSource = adUnitSource;
        this.setSource = setSource;
        this.clientSource = clientSource;
        this.cryptoSource = cryptoSource;
    }

    @Override // Factory
    public ServiceContext get() {
        // The context and set sources are cast as objects themselves, while the client and crypto
        // sources are read through get.
        Context context = ((ContextHolder) contextSource).getContext();
        ListeningExecutorService executor = AdExecutors.defaultExecutor;
        // The shared default executor is checked before the set, client and crypto sources are
        // read.
        Checks.checkNotNull(executor);
        Set providers = ((SetProviderFactory) setSource).get();
        ResponseHolder clientHandle = (ResponseHolder) clientSource.get();
        CallContext callContext = (CallContext) cryptoSource.get();
        return new ServiceContext(context, executor, providers, clientHandle, callContext);
    }
}
