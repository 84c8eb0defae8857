/*
 * Exposes a boolean phenotype flag, created on the measurement content URI with a default of true,
 * as a feature state that always reports itself available.
 */
package app.measurement;

import app.phenotype.flags.FlagSettings;

public final class AudienceDynamicFiltersFlag implements FeatureState {
    public static final FlagValue audienceFilterFlag = new FlagSettings(ConfigUris.getContentUri("com.google.android.gms.measurement")).createBoolean("measurement.audience.dynamic_filters.oob_fix", true);

    @Override
    public final boolean invoke() {
        // Unboxes whatever the flag currently yields, so callers get a plain boolean.
        return ((Boolean) audienceFilterFlag.get()).booleanValue();
    }

    @Override
    public final boolean isAvailable() {
        return true;
    }
}
