/*
 * Boolean flag that forwards its settings, name, default and name-check option to PhenotypeFlag
 * and turns raw stored values into Booleans.
 */
package app.phenotype.flags;

import android.util.Log;

public final class BooleanFlag extends PhenotypeFlag<Boolean> {
    public BooleanFlag(FlagSettings settings, String name, Boolean defaultValue, boolean checkName) {
        super(settings, name, defaultValue, checkName, null);
    }

    @Override
    public Boolean convert(Object value) {
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        if (value instanceof String) {
            // DEBUG_PATTERN is tried before FALSE_PATTERN, so a string matching both gives true.
            if (ClientTracker.DEBUG_PATTERN.matcher((String) value).matches()) {
                return true;
            }
            if (ClientTracker.FALSE_PATTERN.matcher((String) value).matches()) {
                return false;
            }
        }
        // Null, any other type, or a string matching neither pattern is logged and yields null.
        Log.e("PhenotypeFlag", "Invalid boolean value for " + getFlagName() + ": " + value);
        return null;
    }
}
