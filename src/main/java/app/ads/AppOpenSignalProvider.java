package app.ads;

/**
 * Provider for an AppOpen signal string.
 */
public final class AppOpenSignalProvider implements Provider3 {

    /**
     * Signal value for AppOpen ad type.
     */
    private static final String APP_OPEN_SIGNAL = "app_open_ad";

    /**
     * Returns the shared instance.
     */
    public static AppOpenSignalProvider getInstance() {
        return SharedInstances.instance();
    }

    /**
     * Returns the AppOpen signal string.
     */
    @Override
    public final Object get() {
        return APP_OPEN_SIGNAL;
    }

}  // END CLASS
