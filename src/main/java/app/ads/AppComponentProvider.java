/*
 * Provider that builds an AppComponent on each get() call by pulling a Context, a ReleasableHolder
 * and a ClientFactoryCache from its three providers and passing them to ComponentFactory.create.
 */
package app.ads;

import android.content.Context;

public final class AppComponentProvider implements Provider3 {

    public final Provider2 contextProvider;
    public final Provider2 holderProvider;
    public final Provider2 cacheProvider;

    public AppComponentProvider(Provider2 contextProvider, Provider2 holderProvider, Provider2 cacheProvider) {
        this.contextProvider = contextProvider;
        this.holderProvider = holderProvider;
        this.cacheProvider = cacheProvider;
    }

    @Override
    public AppComponent get() {
        // Each cast throws ClassCastException if a provider supplies a different type.
        Context context = (Context) this.contextProvider.get();
        ReleasableHolder holder = (ReleasableHolder) this.holderProvider.get();
        ClientFactoryCache cache = (ClientFactoryCache) this.cacheProvider.get();
        return ComponentFactory.create(context, holder, cache);

    }
}
