package app.measurement;

import app.phenotype.flags.FlagSettings;

/**
 * A flag whose value is the string the provider serves.
 */
public final class StringFlag extends FlagValue {
    public StringFlag(FlagSettings settings, String name, String defaultValue, boolean nullable) {
        super(settings, name, defaultValue, true, null);
    }

    @Override
    public final Object convert(Object value) {
        return String.valueOf(value);
    }
}
