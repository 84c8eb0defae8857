/*
 * Typed configuration flag whose value is resolved lazily and cached per global generation.
 * getValue recomputes when its cached generation is older than the shared counter. It first checks
 * a debug bypass, then reads the getFlagName key from a content provider loader or a ConfigLoader,
 * then falls back to ConfigSource by bare name, then to the default; a present UriParamLookup can
 * override the result. init must run first; it and bumpGeneration increment the counter so every
 * flag reloads on its next read, and subclasses supply convert.
 */
package app.phenotype.flags;

import android.content.Context;
import android.util.Log;

import app.measurement.UriParamLookup;

import java.util.Collection;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public abstract class PhenotypeFlag<T> {
    public static final int INITIAL_GENERATION;
    public static final Object LOCK = new Object();
    public static final AtomicReference<Collection<PhenotypeFlag<?>>> registeredFlags = new AtomicReference();
    public static final ValueCache valueCache;
    public static volatile app.phenotype.flags.ContextSupplier contextSupplier;
    /**
     * Starts at 0 and only increases; a flag whose cachedGeneration is below it reloads on its
     * next getValue.
     */
    public static final AtomicInteger generation;
    public final T defaultValue;
    public final boolean checkName;
    /**
     * -1 is below any counter value, so the first getValue always loads.
     */
    public volatile int cachedGeneration = -1;
    /**
     * Written before cachedGeneration, and both are volatile, so a reader that sees the new
     * generation without the lock also sees this value.
     */
    public volatile T cachedValue;
    public final String name;
    public final FlagSettings settings;

    public abstract T convert(Object obj);

    static {
        INITIAL_GENERATION = 0;
        valueCache = new ValueCache(DefaultFactory.DEFAULT, null);
        generation = new AtomicInteger();
    }

    public PhenotypeFlag(FlagSettings flagSettings, String flagName, Object defaultValue, boolean checkName, LongFlag longFlag) {
        // Settings with neither a SharedPreferences file nor a URI are rejected here, before any
        // other field is set.
        if (flagSettings.accountName == null && flagSettings.uri == null) {
            throw new IllegalArgumentException("Must pass a valid SharedPreferences file name or ContentProvider URI");
        }
        this.settings = flagSettings;
        this.name = flagName;
        this.defaultValue = (T) defaultValue;
        this.checkName = checkName;
    }

    /**
     * Only the first call, while no supplier exists, installs one; later calls return at once,
     * even with a different context.
     */
    public static void init(Context context) {
        if (contextSupplier == null) {
            synchronized (LOCK) {
                if (contextSupplier == null) {
                    synchronized (LOCK) {
                        ContextSupplier old = contextSupplier;
                        // Uses the application context when there is one, else the given context.
                        Context context2 = context.getApplicationContext();
                        if (context2 == null) {
                            context2 = context;
                        }
                        if (old == null || old.getContext() != context2) {
                            // Shared loaders and caches are cleared before the new supplier is
                            // published, and the counter is bumped after, so every flag reloads
                            // against the new context.
                            ContentProviderConfigLoader.clearInstances();
                            ConfigLoader.reset();
                            ConfigSource.clearAll();
                            contextSupplier = new ContextProvider(context2, Log2.create(new Config2(context2)));
                            generation.incrementAndGet();
                        }
                    }
                }
            }
        }
    }

    public final String getFlagName() {
        return this.settings.suffix.concat(this.name);
    }

    public final T getValue() {
        // The null check on the name runs only when checkName is false.
        if (!this.checkName) {
            Objects.requireNonNull(this.name, "flagName must not be null");
        }
        // The counter is read once; the result is tagged with this value, so a bump during loading
        // leaves the flag stale and it reloads on the next call.
        int currentGeneration = generation.get();
        if (this.cachedGeneration < currentGeneration) {
            synchronized (this) {
                if (this.cachedGeneration < currentGeneration) {
                    app.phenotype.flags.ContextSupplier supplier = contextSupplier;
                    if (supplier == null) {
                        throw new IllegalStateException("Must call PhenotypeFlag.init() first");
                    }
                    boolean z = this.settings.multiProcess;
                    Object obj = null;
                    // A bypass value matching ClientTracker.DEBUG_PATTERN skips both stored
                    // sources, leaving obj null so the fallbacks below decide.
                    String parseValue = ConfigSource.parseValue(supplier.getContext()).getString("gms:phenotype:phenotype_flag:debug_bypass_phenotype");
                    if (parseValue != null && ClientTracker.DEBUG_PATTERN.matcher(parseValue).matches()) {
                        if (Log.isLoggable("PhenotypeFlag", 3)) {
                            String flagName = String.valueOf(getFlagName());
                            Log.d("PhenotypeFlag", flagName.length() != 0 ? "Bypass reading Phenotype values for flag: ".concat(flagName) : new String("Bypass reading Phenotype values for flag: "));
                        }
                    } else {
                        StringValue stringValue = null;
                        if (this.settings.uri != null) {
                            // The provider loader is used only if UriChecker allows the URI;
                            // getInstance can return null, and then this source is skipped.
                            if (UriChecker.isAllowed(supplier.getContext(), this.settings.uri)) {
                                boolean z2 = this.settings.debug;
                                stringValue = ContentProviderConfigLoader.getInstance(supplier.getContext().getContentResolver(), this.settings.uri);
                            }
                        } else {
                            Context context = supplier.getContext();
                            String accountName = this.settings.accountName;
                            stringValue = ConfigLoader.getConfigLoader(context, accountName);
                        }
                        if (stringValue != null) {
                            // A missing key, or a convert that returns null, leaves obj null and
                            // falls through to the fallbacks.
                            Object str2 = stringValue.getString(getFlagName());
                            if (str2 != null) {
                                obj = convert(str2);
                            }
                        }
                    }
                    if (obj == null) {
                        String string;
                        // When hasGservices is set, the bare-name ConfigSource lookup is skipped
                        // and only the default remains.
                        if (this.settings.hasGservices) {
                            string = null;
                        } else {
                            string = ConfigSource.parseValue(supplier.getContext()).getString(this.settings.hasGservices ? null : this.name);
                        }
                        if (string != null) {
                            obj = convert(string);
                        }
                        if (obj == null) {
                            obj = this.defaultValue;
                        }
                    }
                    // A present UriParamLookup replaces every earlier result, including a bypass;
                    // a null answer from it resets to the default, not to the stored value.
                    OptionalValue<UriParamLookup> optionalValue = supplier.getSupplier().get();
                    if (optionalValue.isPresent()) {
                        UriParamLookup eventCache = optionalValue.get();
                        FlagSettings flagSettings = this.settings;
                        String value = eventCache.lookup(flagSettings.uri, null, flagSettings.suffix, this.name);
                        if (value == null) {
                            obj = this.defaultValue;
                        } else {
                            obj = convert(value);
                        }
                    }
                    this.cachedValue = (T) obj;
                    this.cachedGeneration = currentGeneration;
                }
            }
        }
        return this.cachedValue;
    }

    /**
     * ContentProviderConfigLoader.invalidate calls this so every flag reloads on its next
     * getValue.
     */
    public static void bumpGeneration() {
        generation.incrementAndGet();
    }
}
