/*
 * Builds a new AdViewTracker on every get() call from ten injected providers. Six are cast to
 * concrete provider types and read through getConfig() or getTyped(), while listenerSetProvider,
 * protoHolderProvider, observerSetProvider and contextProvider are read with plain get() and the
 * result cast. The constructor only stores the providers, so none of them is read until get()
 * runs.
 */
package app.ads;

import android.content.Context;

public final class AdComponentsProvider implements Provider3 {

    public final Provider2 baseConfigProvider;
    public final Provider2 observerSetProvider;
    public final Provider2 contextProvider;

    public final Provider2 mediaConfigProvider;

    public final Provider2 storageProvider;
    public final Provider2 protoHolderProvider;

    public final Provider2 listenerSetProvider;
    public final Provider2 sessionProvider;

    public final Provider2 contentProvider;
    public final Provider2 configProvider;

    /**
     * Parameters arrive in a different order from the field declarations; each is stored under its
     * matching field, and get() hands them to AdViewTracker in this same parameter order.
     */
    public AdComponentsProvider(Provider2 baseConfigProvider, Provider2 contentProvider, Provider2 storageProvider, Provider2 listenerSetProvider, Provider2 protoHolderProvider, Provider2 observerSetProvider, Provider2 contextProvider, Provider2 sessionProvider, Provider2 configProvider, Provider2 mediaConfigProvider) {
        this.baseConfigProvider = baseConfigProvider;
        this.contentProvider = contentProvider;
        this.storageProvider = storageProvider;
        this.listenerSetProvider = listenerSetProvider;
        this.protoHolderProvider = protoHolderProvider;
        this.observerSetProvider = observerSetProvider;
        this.contextProvider = contextProvider;
        this.sessionProvider = sessionProvider;
        this.configProvider = configProvider;
        this.mediaConfigProvider = mediaConfigProvider;
    }

    @Override // app.ads.Provider3
    public final Object get() {
        // A provider of the wrong type fails here with ClassCastException, not at construction;
        // the trailing null fills the tracker's last constructor argument.
        return new AdViewTracker(((ConfigProvider) this.baseConfigProvider).getConfig(), ((ContentProvider) this.contentProvider).getConfig(), ((AdStorageProvider) this.storageProvider).getConfig(), (OneShotListenerSet) this.listenerSetProvider.get(), (ProtoHolder) this.protoHolderProvider.get(), (ObserverSet) this.observerSetProvider.get(), (Context) this.contextProvider.get(), ((SessionHolder) this.sessionProvider).getConfig(), ((SessionSupplier) this.configProvider).getTyped(), ((DaProviderHolder) this.mediaConfigProvider).getConfig(), null);
    }
}
