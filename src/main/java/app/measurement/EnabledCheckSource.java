/*
 * Answers isEnabled from one boolean flag in the measurement package's flag set, read through
 * FlagValue.get.
 */
package app.measurement;

import app.phenotype.flags.FlagSettings;

/**
 * EnabledCheckSupplier's flag, off unless served.
 */
public final class EnabledCheckSource implements EnabledCheck {
    public static final FlagValue ENABLED_CHECK = new FlagSettings(ConfigUris.getContentUri("com.google.android.gms.measurement"))
            .createBoolean("measurement.client.enabled_check", false);

    @Override
    public final boolean isEnabled() {
        // Unboxes the flag's Boolean value.
        return ((Boolean) ENABLED_CHECK.get()).booleanValue();
    }
}
