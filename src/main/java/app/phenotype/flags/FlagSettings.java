/*
 * Immutable settings shared by flags: a content provider URI or an account name as the value
 * source, a prefix and a suffix, switches and an optional converter. PhenotypeFlag rejects
 * settings where both the URI and the account name are null. The factory methods build typed flags
 * of two families, and each call returns a new flag object with its own cache.
 */
package app.phenotype.flags;

import android.content.Context;
import android.net.Uri;

public final class FlagSettings {
    public final Uri uri;
    public final String prefix;
    /**
     * PhenotypeFlag puts this before the flag name when building the lookup key: suffix "a_" and
     * name "b" give "a_b".
     */
    public final String suffix;
    public final boolean hasGservices;
    public final boolean multiProcess;
    public final boolean trusted;
    public final boolean debug;
    public final Converter<Context, Boolean> converter;
    public final String accountName;

    public FlagSettings(Uri uri) {
        // URI-only settings: no account name, empty prefix and suffix, every switch off and no
        // converter.
        this(null, uri, "", "", false, false, false, false, null);
    }

    public FlagSettings(String accountName, Uri uri, String prefix, String suffix, boolean hasGservices, boolean multiProcess, boolean trusted, boolean debug, Converter<Context, Boolean> converter) {
        this.accountName = accountName;
        this.uri = uri;
        this.prefix = prefix;
        this.suffix = suffix;
        this.hasGservices = hasGservices;
        this.multiProcess = multiProcess;
        this.trusted = trusted;
        this.debug = debug;
        this.converter = converter;
    }

    public final PhenotypeFlag<Boolean> booleanFlag(String name, boolean defaultValue) {
        return new BooleanFlag(this, name, Boolean.valueOf(defaultValue), true);
    }

    public final <T> PhenotypeFlag<T> objectFlag(String name, T defaultValue, ValueTransformer transformer) {
        return new ObjectFlag(this, name, defaultValue, true, transformer, null);
    }

    public final FlagSettings skipGservices() {
        // Allowed only with an empty prefix. The copy keeps the account name, URI, prefix and
        // suffix and sets hasGservices, which makes PhenotypeFlag skip its ConfigSource lookup by
        // bare name. It turns multiProcess, trusted and debug off and drops the converter.
        if (this.prefix.isEmpty()) {
            return new FlagSettings(this.accountName, this.uri, this.prefix, this.suffix, true, false, false, false, null);
        }
        throw new IllegalStateException("Cannot set GServices prefix and skip GServices");
    }

    public final PhenotypeFlag<Long> longFlag(String name, long defaultValue) {
        return new LongFlag(this, name, Long.valueOf(defaultValue), true);
    }

    public final PhenotypeFlag<Double> doubleFlag(String name, double defaultValue) {
        return new HitBuilder(this, name, Double.valueOf(defaultValue), true);
    }

    /**
     * A measurement flag read from these settings, with the default its code gives. Like the flags
     * above, each call builds a new flag with its own cache.
     */
    public final app.measurement.FlagValue createBoolean(String name, boolean defaultValue) {
        return new app.measurement.BooleanFlag(this, name, defaultValue, true);
    }

    public final app.measurement.FlagValue createLong(String name, long defaultValue) {
        return new app.measurement.LongPhenotypeFlag(this, name, defaultValue, true);
    }

    public final app.measurement.FlagValue createString(String name, String defaultValue) {
        return new app.measurement.StringFlag(this, name, defaultValue, true);
    }

    public final app.measurement.FlagValue createDouble(String name, double defaultValue) {
        // Unlike the other three measurement factories, this one passes no trailing true argument.
        return new app.measurement.DoubleFlag(this, name, defaultValue);
    }
}
