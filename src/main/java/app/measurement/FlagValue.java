/*
 * Reads one named flag lazily and caches it per global generation. The lookup order is a
 * content-provider store or a named preferences-style store, then ConfigSource, then the default.
 * A present override supplier replaces that result. init must run first to install the context
 * supplier, or get throws IllegalStateException. When init installs a supplier, it clears the
 * loader caches and increments generation, so each instance reloads on its next get. Subclasses
 * supply convert, which turns a raw string into the typed value.
 */
package app.measurement;

import app.phenotype.flags.Config2;
import app.phenotype.flags.ConfigLoader;
import app.phenotype.flags.ConfigSource;
import app.phenotype.flags.ContentProviderConfigLoader;
import app.phenotype.flags.ContextSupplier;
import app.phenotype.flags.DefaultFactory;
import app.phenotype.flags.FlagSettings;
import app.phenotype.flags.OptionalValue;
import app.phenotype.flags.PhenotypeFlag;
import app.phenotype.flags.StringValue;
import app.phenotype.flags.UriChecker;
import app.phenotype.flags.ValueSupplier;

import android.content.Context;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

// PhenotypeFlag
public abstract class FlagValue {

    public static final AtomicReference contextRef;
    public static volatile ContextSupplier context;
    public static final Object initLock;
    public static final BytesInitializer nullConfig;
    /**
     * Shared with PhenotypeFlag.generation, so an increment through either one makes every cached
     * value stale.
     */
    public static final AtomicInteger generation;
    /**
     * Set to -1 in the constructor, so the first get loads whenever the counter is 0 or higher.
     */
    public volatile int cachedGeneration;
    /**
     * Volatile, so the lock-free fast path in get sees a fully written value.
     */
    public volatile Object cachedValue;
    public final Object defaultValue;
    public final String name;
    public final FlagSettings options;
    public final boolean nullable;

    public static final int NO_VERSION;

    static {

        NO_VERSION = 0;
        initLock = new Object();
        contextRef = new AtomicReference();

        nullConfig = new BytesInitializer
                (DefaultFactory.DEFAULT, null);

        generation = PhenotypeFlag.generation;
    }

    public abstract Object convert(Object value);

    public FlagValue(FlagSettings options, String name, Object defaultValue, boolean nullable, LongPhenotypeFlag extra) {

        // Settings that name neither a preferences file nor a URI are rejected at construction.
        if (options.accountName == null && options.uri == null) {
            throw new IllegalArgumentException("Must pass a valid SharedPreferences file name or ContentProvider URI");
        }

        this.cachedGeneration = -1;
        this.options = options;
        this.name = name;
        this.defaultValue = defaultValue;
        this.nullable = nullable;
    }

    public final String getName() {

        // The full key is the suffix placed before the flag name. For example, suffix "a." and
        // name "b" give "a.b".
        String name = this.options.suffix.concat(this.name);
        return name;
    }

    public static void incrementGeneration() {

        generation.incrementAndGet();
    }

    /**
     * Uses double-checked locking. generation is read once as g0 and compared without the lock,
     * then compared again under this object's lock. Concurrent callers therefore load at most once
     * per generation, and callers that are up to date return without locking.
     */
    public final Object get() {

        Object v;
        if (!this.nullable) {
            Objects.requireNonNull(this.name, "flagName must not be null");
        }

        int g0 = generation.get();

        if (this.cachedGeneration < g0) {

            synchronized (this) {

                if (this.cachedGeneration < g0) {

                    ContextSupplier context = FlagValue.context;
                    if (context == null) {
                        throw new IllegalStateException("Must call PhenotypeFlag.init() first");
                    }

                    FlagSettings options = this.options;
                    boolean b = options.multiProcess;
                    StringValue store;

                    // A URI selects the content-provider store, but only if UriChecker allows it
                    // for this context. Otherwise store stays null and the fallback path runs.
                    if (options.uri != null) {

                        if (UriChecker.isAllowed(context.getContext(), this.options.uri)) {

                            boolean useCache = this.options.debug;

                            store = ContentProviderConfigLoader.getInstance(context.getContext().getContentResolver(),
                                    this.options.uri);
                        } else {
                            store = null;
                        }

                    } else {

                        Context ctx = context.getContext();

                        String selectedVariantValue = this.options.accountName;

                        store = ConfigLoader.getConfigLoader(ctx, selectedVariantValue);
                    }

                    Object raw;
                    // The key is getName(), which includes the prefix. A missing store or a
                    // missing key leaves v null.
                    if (store != null && (raw = store.getString(getName())) != null) {
                        v = convert(raw);
                    } else {
                        v = null;
                    }

                    if (v == null) {

                        String s3;
                        // The ConfigSource fallback runs only when hasGservices is false and is
                        // queried with the unprefixed name. When hasGservices is true, the code
                        // goes straight to the default.
                        if (!this.options.hasGservices
                                && (s3 = ConfigSource.parseValue(context.getContext())
                                .getString(this.options.hasGservices ? null : name)) != null) {
                            v = convert(s3);
                        } else {
                            v = null;
                        }

                        if (v == null) {
                            v = this.defaultValue;
                        }
                    }

                    // A present override wins over everything above. A found override is
                    // converted, and a missing one resets v to the default, even when a store had
                    // a value.
                    OptionalValue overrides = (OptionalValue) context.getSupplier().get();

                    if (overrides.isPresent()) {

                        UriParamLookup flagOverrides = (UriParamLookup) overrides.get();

                        FlagSettings current = this.options;
                        String lookupResult = flagOverrides.lookup(current.uri, null, current.suffix, this.name);

                        if (lookupResult == null) {
                            v = this.defaultValue;
                        } else {
                            v = convert(lookupResult);
                        }
                    }

                    // The value is written before the generation. A reader that sees the new
                    // cachedGeneration on the fast path then also sees the new cachedValue.
                    this.cachedValue = v;
                    this.cachedGeneration = g0;
                }
            }
        }

        return this.cachedValue;
    }

    /**
     * Does work only while no supplier is installed. After that, every call returns at once,
     * whatever context it passes.
     */
    public static void init(Context context) {

        if (FlagValue.context == null) {

            Object lock = FlagValue.initLock;

            synchronized (lock) {
                if (FlagValue.context == null) {
                    synchronized (lock) {
                        ContextSupplier cxt = FlagValue.context;
                        // The application context replaces the given one when it is non-null.
                        Context pContext = context.getApplicationContext();

                        if (pContext != null) {
                            context = pContext;
                        }

                        // recreate only when missing or bound to another context
                        if (cxt == null || cxt.getContext() != context) {

                            // Loader caches are cleared before the new supplier is stored, and
                            // generation is incremented last. Flags read after this point reload
                            // against the new context.
                            ContentProviderConfigLoader.clearInstances();

                            ConfigLoader.reset();

                            ConfigSource.clearAll();

                            ValueSupplier source = ValueWrappers.wrap(new Config2(context));

                            FlagValue.context = new FlagsContext(context, source);

                            FlagValue.generation.incrementAndGet();
                        }
                    }
                }

                return;
            }
        }
    }
}
