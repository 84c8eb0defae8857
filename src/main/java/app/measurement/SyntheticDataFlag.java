/*
 * Reads one boolean setting. The setting is created once in the static initializer under the
 * measurement content URI with false as its given value, and getValue unboxes its current value on
 * each call.
 */
package app.measurement;

import app.phenotype.flags.FlagSettings;

public final class SyntheticDataFlag implements FlagReader {
    public static final FlagValue flag;

    static {
        flag = new FlagSettings(ConfigUris.getContentUri("com.google.android.gms.measurement"))
                .createBoolean("measurement.collection.synthetic_data_mitigation", false);
    }

    @Override
    public final boolean getValue() {
        return ((Boolean) flag.get()).booleanValue();
    }
}
