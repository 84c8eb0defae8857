package app.ads;

/**
 * Feature flags for signal collection.
 */
public final class SignalFlags {

    /**
     * Whether signals are collected on the service.
     * Default: true.
     */
    public static final FlagValue2 signalsCollectionOnService =
            FlagValue2.booleanFlag("gads:signals_collection_on_service:enabled", true);

}
