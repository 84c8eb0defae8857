/*
 * Reads the measurement.client.availability_check flag on each check call; it is false when no
 * value is served, and the flag itself is created once when the class loads.
 */
package app.measurement;

import app.phenotype.flags.FlagSettings;

/**
 * LazyHolderSupplierCheckable's flag, off unless served.
 */
public final class CheckableSource implements Checkable {
    public static final FlagValue AVAILABILITY_CHECK = new FlagSettings(ConfigUris.getContentUri("com.google.android.gms.measurement"))
            .createBoolean("measurement.client.availability_check", false);

    @Override
    public final boolean check() {
        return ((Boolean) AVAILABILITY_CHECK.get()).booleanValue();
    }
}
