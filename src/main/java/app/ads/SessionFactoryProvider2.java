/*
 * Assembles a new AdLoader2 on each get call from values pulled out of injected providers, plus a
 * newly built AdRequestBuilder2. The providers are read in a fixed order: context, executor,
 * store, runtime, config. Each call yields a distinct loader. Whether the pieces it receives are
 * shared with other loaders depends on what the providers return.
 */
package app.ads;

import android.content.Context;

import java.util.concurrent.Executor;

public final class SessionFactoryProvider2 implements Provider3 {
    public final Provider2 contextProvider;
    public final Provider2 executorProvider;
    public final Provider2 storeProvider;
    public final Provider2 runtimeProvider;
    public final Provider2 configProvider;
    public final Provider2 dispatcherProvider;

    public SessionFactoryProvider2(Provider2 contextProvider, Provider2 executorProvider, Provider2 storeProvider, Provider2 runtimeProvider, Provider2 configProvider, Provider2 dispatcherProvider) {
        this.contextProvider = contextProvider;
        this.executorProvider = executorProvider;
        this.storeProvider = storeProvider;
        this.runtimeProvider = runtimeProvider;
        this.configProvider = configProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    @Override
    public final Object get() {
        // Each cast assumes the provider yields the named type. A mismatch fails with
        // ClassCastException before any loader is built.
        Context context = (Context) this.contextProvider.get();
        Executor executor = (Executor) this.executorProvider.get();
        AppServices appServices = (AppServices) this.storeProvider.get();
        AdEventForwarder2 adEventForwarder = (AdEventForwarder2) this.runtimeProvider.get();
        CallbackDispatcher callbackDispatcher = (CallbackDispatcher) this.configProvider.get();
        // A fresh request builder is created for each loader rather than supplied by a provider.
        AdRequestBuilder2 adRequestBuilder = new AdRequestBuilder2();
        return new AdLoader2(context, executor, appServices, adEventForwarder, callbackDispatcher, adRequestBuilder);
    }
}
