package app.measurement;

public final class CollectionLogFlag implements FlagSupplier {
    public static final FlagValue COLLECTION_LOG_FLAG;

    static {
        FlagsBuilder build = new FlagsBuilder(ConfigNamespace.forNamespace("com.google.android.gms.measurement")).build();
        COLLECTION_LOG_FLAG = build.booleanFlag("measurement.collection.log_event_and_bundle_v2", true);
    }

    @Override // app.measurement.FlagSupplier
    public final boolean get() {
        return ((Boolean) COLLECTION_LOG_FLAG.get()).booleanValue();
    }
}
