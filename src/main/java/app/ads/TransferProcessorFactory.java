/*
 * Provider whose get builds a new ContextLifecycleObserver from a Context, settings and a fresh
 * KeyExchange.
 */
package app.ads;

import android.content.Context;

public final class TransferProcessorFactory implements Provider3 {
    public final Provider2 contextProvider;
    public final Provider2 settingsProvider;
    public final Provider2 timestampProvider;

    public TransferProcessorFactory(Provider2 provider2, Provider2 provider22, Provider2 provider23) {
        this.contextProvider = provider2;
        this.settingsProvider = provider22;
        this.timestampProvider = provider23;
    }

    @Override
    public final Object get() {
        // settingsProvider is cast to SettingsModule and asked for settings() rather than get(),
        // so any other Provider2 type throws ClassCastException.
        return new ContextLifecycleObserver((Context) this.contextProvider.get(), ((SettingsModule) this.settingsProvider).settings(), new KeyExchange(), null);
    }
}
