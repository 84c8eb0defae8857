/*
 * Long-valued phenotype flag whose convert turns the stored string into a Long. A malformed value
 * is logged under the "PhenotypeFlag" tag and yields null instead of throwing.
 */
package app.measurement;

import app.phenotype.flags.FlagSettings;

import android.util.Log;

public final class LongPhenotypeFlag extends FlagValue {
    public LongPhenotypeFlag(FlagSettings flagsBuilder, String str, Long l, boolean z) {
        super(flagsBuilder, str, l, true, null);
    }

    @Override
    public final Object convert(Object obj) {
        try {
            // "42" gives 42L; "4x" or an empty string logs an error and returns null. A non-String
            // input throws ClassCastException.
            return Long.valueOf(Long.parseLong((String) obj));
        } catch (NumberFormatException unused) {
            Log.e("PhenotypeFlag", "Invalid long value for " + super.getName() + ": " + ((String) obj));
            return null;
        }
    }
}
