/*
 * Builds a new UrlNavigator on every get from the context and safe-browsing host that the two
 * providers supply, passing null as the third argument.
 */
package app.ads;

import android.content.Context;

import ads.UrlNavigator;

public final class ClientFactory implements Provider3 {
    public final ClientModule module;
    public final Provider2 contextProvider;
    public final Provider2 safeBrowsingProvider;

    public ClientFactory(ClientModule module, Provider2 contextProvider, Provider2 safeBrowsingProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.safeBrowsingProvider = safeBrowsingProvider;
    }

    @Override
    public final Object get() {
        // Both provider results are cast, so a provider returning another type makes get throw
        // ClassCastException.
        Context context = (Context) this.contextProvider.get();
        SafeBrowsingHost host = (SafeBrowsingHost) this.safeBrowsingProvider.get();

        UrlNavigator navigator = new UrlNavigator(context, host, null);

        return navigator;
    }
}
