package ads.client;

import adcore.LoadAdError;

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
        AdManagerProvider.videoOptionsOf(AdManagerProvider).update(this.provider.getVideoController());
        super.onAdClosed();
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadError) {
        AdManagerProvider AdManagerProvider = this.provider;
        AdManagerProvider.videoOptionsOf(AdManagerProvider).update(this.provider.getVideoController());
        super.onAdFailedToLoad(loadError);
    }
}
