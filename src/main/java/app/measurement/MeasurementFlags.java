/*
 * Defines one boolean flag, read through a content URI with a default of false, and reports its
 * value from isEnabled. isChecked always returns true.
 */
package app.measurement;

import app.phenotype.flags.FlagSettings;

public final class MeasurementFlags implements Checkable2 {

    public static final FlagValue disableFirebaseInstanceId;

    static {

        // The flag is created when the class loads, but get only reads it later. FlagValue.init
        // must run before isEnabled, or get throws IllegalStateException.
        FlagSettings builder = new FlagSettings(ConfigUris.getContentUri("com.google.android.gms.measurement"));

        disableFirebaseInstanceId = builder.createBoolean("measurement.integration.disable_firebase_instance_id", false);
    }

    @Override
    public final boolean isEnabled() {
        return ((Boolean) disableFirebaseInstanceId.get()).booleanValue();
    }

    @Override
    public final boolean isChecked() {
        return true;
    }
}
