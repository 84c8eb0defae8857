/*
 * Flag whose value is a Long. A stored Long is used as it is, and any other value is parsed from
 * its text: "42" gives 42, while "4.2" is logged and gives null.
 */
package app.phenotype.flags;

import android.util.Log;

public final class LongFlag extends PhenotypeFlag<Long> {
    public LongFlag(FlagSettings settings, String name, Long defaultValue, boolean checkName) {
        super(settings, name, defaultValue, checkName, null);
    }

    @Override
    public Long convert(Object value) {
        if (value instanceof Long) {
            return (Long) value;
        }
        try {
            return Long.parseLong(String.valueOf(value));
        } catch (NumberFormatException e) {
            Log.e("PhenotypeFlag", "Invalid long value for " + getFlagName() + ": " + value);
            return null;
        }
    }
}
