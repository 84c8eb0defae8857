package app.ads;

/**
 * What the settings fetch runs on the main thread once the app settings are in
 * (MobileAdsManager.loadAdWithContext): the manager initializes the mediation adapters of the
 * settings' ad units, after the app's own runnable.
 */
public final class CallbackRunnable implements Runnable {
    public final MobileAdsManager manager;
    public final Runnable onInitialized;

    public CallbackRunnable(MobileAdsManager manager, Runnable onInitialized) {
        this.manager = manager;
        this.onInitialized = onInitialized;
    }

    @Override
    public final void run() {
        manager.initializeRewardedAdapters(onInitialized);
    }
}
