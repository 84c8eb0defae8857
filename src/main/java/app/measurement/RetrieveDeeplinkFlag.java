/*
 * Exposes one boolean flag, registered on the measurement content URI with a true fallback,
 * through FlagReader; each getValue call unboxes the handle's current value.
 */
package app.measurement;

import app.phenotype.flags.FlagSettings;

public final class RetrieveDeeplinkFlag implements FlagReader {
    public static final FlagValue RETRIEVE_DEEPLINK_FROM_BOW = new FlagSettings(ConfigUris.getContentUri("com.google.android.gms.measurement")).createBoolean("measurement.sdk.collection.retrieve_deeplink_from_bow_2", true);

    @Override // app.measurement.FlagReader
    public final boolean getValue() {
        return ((Boolean) RETRIEVE_DEEPLINK_FROM_BOW.get()).booleanValue();
    }
}
