/*
 * Flag whose value is a Double, converted from whatever value was stored.
 */
package app.phenotype.flags;

import android.util.Log;

/**
 * The double flag.
 */
public final class HitBuilder extends PhenotypeFlag<Double> {
    public HitBuilder(FlagSettings settings, String name, Double defaultValue, boolean checkName) {
        super(settings, name, defaultValue, checkName, null);
    }

    @Override
    public Double convert(Object value) {
        if (value instanceof Double) {
            return (Double) value;
        }
        // Any other value is parsed from its text, so "2.5" gives 2.5. Text that cannot be parsed
        // is logged, and the result is null.
        try {
            return Double.parseDouble(String.valueOf(value));
        } catch (NumberFormatException e) {
            Log.e("PhenotypeFlag", "Invalid double value for " + getFlagName() + ": " + value);
            return null;
        }
    }
}
