package ads.client;

import ads.LoadError;

/**
 * On close and on load failure, the provider's current state goes into its state holder. This
 * happens before the superclass handles the event.
 */
public final class AdStateListenerImpl extends AdStateListener {
    public final AdManagerProvider provider;

    public AdStateListenerImpl(AdManagerProvider AdManagerProvider) {
        this.provider = AdManagerProvider;
    }

    @Override
    public final void onAdClosed() {
        AdManagerProvider AdManagerProvider = this.provider;
        AdManagerProvider.stateHolderOf(AdManagerProvider).update(this.provider.currentState());
        super.onAdClosed();
    }

    @Override
    public final void onAdFailedToLoad(LoadError loadError) {
        AdManagerProvider AdManagerProvider = this.provider;
        AdManagerProvider.stateHolderOf(AdManagerProvider).update(this.provider.currentState());
        super.onAdFailedToLoad(loadError);
    }
}
