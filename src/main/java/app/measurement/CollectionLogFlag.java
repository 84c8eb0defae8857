/*
 * Exposes one boolean flag, created once in the static initializer from the measurement content
 * URI, and reports its current value through isEnabled.
 */
package app.measurement;

import app.phenotype.flags.FlagSettings;

public final class CollectionLogFlag implements FlagProvider {
    public static final FlagValue COLLECTION_LOG_FLAG;

    static {
        FlagSettings build = new FlagSettings(ConfigUris.getContentUri("com.google.android.gms.measurement"));
        COLLECTION_LOG_FLAG = build.createBoolean("measurement.collection.log_event_and_bundle_v2", true);
    }

    @Override // app.measurement.FlagProvider
    public final boolean isEnabled() {
        // Unboxing throws NullPointerException if the flag ever yields null.
        return ((Boolean) COLLECTION_LOG_FLAG.get()).booleanValue();
    }
}
