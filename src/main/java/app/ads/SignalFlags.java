package app.ads;

/**
 * Feature flags for signal collection.
 */
public final class SignalFlags {

    /**
     * Whether signals are collected on the service.
     * Default: true.
     */
    public static final Flag signalsCollectionOnService =
            Flag.ofBoolean("gads:signals_collection_on_service:enabled", true);

}
