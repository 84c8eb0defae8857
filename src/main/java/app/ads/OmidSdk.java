package app.ads;

/** The measurement sessions' activation: MobileAdsInitializer.initialize gives them their context. */
public final class OmidSdk {
    private OmidSdk() {
    }

    public static boolean isActivated() {
        return AppContextHolder.getInstance().getContext() != null;
    }
}
