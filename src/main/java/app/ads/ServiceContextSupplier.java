package app.ads;

import android.content.Context;

import java.util.Set;

/**
 * The context and set sources are cast to ContextHolder and SetProviderFactory and read directly,
 * not through get(), so they must be those types.
 */
public final class ServiceContextSupplier implements Factory {
    public final Provider contextSource;
    public final Provider adUnitSource;
    public final Provider setSource;
    public final Provider clientSource;
    public final Provider cryptoSource;

    public ServiceContextSupplier(Provider contextSource, Provider adUnitSource, Provider setSource, Provider clientSource, Provider cryptoSource) {
        this.contextSource = contextSource;
        this.adUnitSource = adUnitSource;
        this.setSource = setSource;
        this.clientSource = clientSource;
        this.cryptoSource = cryptoSource;
    }

    @Override // Factory
    public ServiceContext get() {
        Context context = ((ContextHolder) contextSource).getContext();
        ListeningExecutorService executor = AdExecutors.defaultExecutor;
        // The executor comes from a static field, so a null there fails here rather than inside
        // ServiceContext.
        Checks.checkNotNull(executor);
        Set providers = ((SetProviderFactory) setSource).getProviders();
        ClientHandle clientHandle = (ClientHandle) clientSource.get();
        CallContext callContext = (CallContext) cryptoSource.get();
        return new ServiceContext(context, executor, providers, clientHandle, callContext);
    }
}
