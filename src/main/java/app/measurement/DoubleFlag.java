/*
 * Reads a double-valued flag by parsing the served string into a Double.
 */
package app.measurement;

import android.util.Log;

import app.phenotype.flags.FlagSettings;

/**
 * A flag whose served string is a double.
 */
public final class DoubleFlag extends FlagValue {
    public DoubleFlag(FlagSettings settings, String name, Double defaultValue) {
        super(settings, name, defaultValue, true, null);
    }

    @Override
    public final Object convert(Object value) {
        // A string that does not parse is logged under the tag PhenotypeFlag, and the method
        // returns null in place of the exception.
        try {
            return Double.valueOf(Double.parseDouble((String) value));
        } catch (NumberFormatException e) {
            Log.e("PhenotypeFlag", "Invalid double value for " + getName() + ": " + value);
            return null;
        }
    }
}
