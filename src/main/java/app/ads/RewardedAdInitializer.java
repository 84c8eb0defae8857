package app.ads;

import ads.client.AdServiceRegistry;

/**
 * The rewarded ad loading that MobileAdsManager starts on a worker at initialize (flag
 * rewarded_loader_enabled). The tree's RewardedAdLoader is another class under the same name, the
 * load step of one rewarded ad (an AdLoaderBase). The loading reads the flags, so a start before the
 * flag store is initialized is told to the handler.
 */
public final class RewardedAdInitializer {
    public final void initialize(FlagsAccessHandler handler) {
        if (!AdServiceRegistry.getFlagSource().isInitialized()) {
            handler.onAccessed();
        }
    }
}
