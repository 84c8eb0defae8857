/*
 * Builds a new SignalService on each get call from providers fixed at construction, casting some
 * to concrete supplier types and taking the rest through provide.
 */
package app.ads;

import android.content.Context;

import java.util.concurrent.Executor;

public final class ServiceFactory6 implements Provider3 {
    public final Provider2 contextProvider;
    public final Provider2 configProvider;
    public final Provider2 daProvider;
    public final Provider2 executorProvider;
    public final Provider2 sourceProvider;
    public final Provider2 factoryProvider;
    public final Provider2 unusedProvider;

    public ServiceFactory6(Provider2 contextProvider, Provider2 configProvider, Provider2 daProvider, Provider2 executorProvider, Provider2 sourceProvider, Provider2 factoryProvider, Provider2 unusedProvider) {
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
        this.daProvider = daProvider;
        this.executorProvider = executorProvider;
        this.sourceProvider = sourceProvider;
        this.factoryProvider = factoryProvider;
        this.unusedProvider = unusedProvider;
    }

    @Override
    public final Object get() {
        // A fresh RequestContext is made per call, so separate services get separate
        // RequestContext objects; each cast throws ClassCastException when a provider has the
        // wrong type.
        return new SignalService((Context) this.contextProvider.provide(), ((SessionSupplier) this.configProvider).getTyped(), ((DaProviderHolder) this.daProvider).getInstance(), (Executor) this.executorProvider.provide(), (BaseSource) this.sourceProvider.provide(), (RequestFactory) this.factoryProvider.provide(), new RequestContext());
    }
}
