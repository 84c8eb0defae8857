/*
 * Coerces raw stored flag values to Boolean. A Boolean passes through, a String is matched in full
 * against two patterns from ClientTracker, and anything else is logged as invalid and yields null.
 */
package app.measurement;

import android.util.Log;

import app.phenotype.flags.ClientTracker;
import app.phenotype.flags.FlagSettings;

public final class BooleanFlag extends FlagValue {
    public BooleanFlag(FlagSettings flagsBuilder, String str, Boolean str2, boolean z) {
        super(flagsBuilder, str, str2, true, null);
    }

    @Override // app.measurement.FlagValue
    public final Object convert(Object obj) {
        if (obj instanceof Boolean) {
            return obj;
        }
        // matches() requires the whole string to fit. The true pattern is tried first, so a string
        // matching both patterns becomes true; for example, an Integer 1 is logged and returns
        // null.
        if (obj instanceof String) {
            if (ClientTracker.DEBUG_PATTERN.matcher((String) obj).matches()) {
                return true;
            }
            if (ClientTracker.FALSE_PATTERN.matcher((String) obj).matches()) {
                return false;
            }
        }
        Log.e("PhenotypeFlag", "Invalid boolean value for " + getName() + ": " + obj);
        return null;
    }
}
