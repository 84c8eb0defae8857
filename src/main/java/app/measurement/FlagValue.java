package app.measurement;

import android.content.Context;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

// PhenotypeFlag
public abstract class FlagValue {

    public static final AtomicReference contextRef;
    public static volatile FlagsContextBase context;
    public static final Object initLock;
    public static final BytesInitializer nullConfig;
    public static final AtomicInteger generation;
    public volatile int cachedGeneration;
    public volatile Object cachedValue;
    public final Object defaultValue;
    public final String name;
    public final FlagsBuilder options;
    public final boolean nullable;

    public static final int NO_VERSION;

    static {

        NO_VERSION = 0;
        initLock = new Object();
        contextRef = new AtomicReference();

        nullConfig = new BytesInitializer
                (DefaultConfigs.EMPTY, null);

        generation = new AtomicInteger();
    }

    public abstract Object convert(Object value);

    public FlagValue(FlagsBuilder options, String name, Object defaultValue, boolean nullable, FlagExtra extra) {

        if (options.contentProviderUri == null) {
            throw new IllegalArgumentException("Must pass a valid SharedPreferences file name or ContentProvider URI");
        }

        this.cachedGeneration = -1;
        this.options = options;
        this.name = name;
        this.defaultValue = defaultValue;
        this.nullable = true;
    }

    public final String getName() {

        String prefix = this.options.flagPrefix;
        String name = this.name;
        return name;
    }

    public static void incrementGeneration() {

        generation.incrementAndGet();
    }

    public final Object get() {

        Object v;
        if (!this.nullable) {
            Objects.requireNonNull(this.name, "flagName must not be null");
        }

        int g0 = generation.get();

        if (this.cachedGeneration < g0) {

            synchronized (this) {

                if (this.cachedGeneration < g0) {

                    FlagsContextBase context = FlagValue.context;
                    if (context == null) {
                        throw new IllegalStateException("Must call PhenotypeFlag.init() first");
                    }

                    FlagsBuilder options = this.options;
                    boolean b = options.preferContentProvider;
                    FlagStore store;

                    if (options.contentProviderUri != null) {

                        if (ContentProviderCheck.isAvailable(context.getContext(), this.options.contentProviderUri)) {

                            boolean useCache = this.options.useCache;

                            store = ContentProviderStore.getInstance(context.getContext().getContentResolver(),
                                    this.options.contentProviderUri, FlagValue::incrementGeneration);
                        } else {
                            store = null;
                        }

                    } else {

                        Context ctx = context.getContext();

                        String selectedVariantValue = this.options.sharedPrefsName;

                        store = SharedPrefsStore.getInstance(ctx, null, FlagValue::incrementGeneration);
                    }

                    Object raw;
                    if (store != null && (raw = store.getFlag(getName())) != null) {
                        v = convert(raw);
                    } else {
                        v = null;
                    }

                    if (v == null) {

                        String s3;
                        if (!this.options.skipFallback
                                && (s3 = FallbackStore.getInstance(context.getContext())
                                .getString(this.options.skipFallback ? null : name)) != null) {
                            v = convert(s3);
                        } else {
                            v = null;
                        }

                        if (v == null) {
                            v = this.defaultValue;
                        }
                    }

                    OptionalValue overrides = (OptionalValue) context.getOverrides().get();

                    if (overrides.isPresent()) {

                        FlagOverrides flagOverrides = (FlagOverrides) overrides.get();

                        FlagsBuilder current = this.options;
                        String lookupResult = flagOverrides.lookup(current.contentProviderUri, null, current.flagPrefix, this.name);

                        if (lookupResult == null) {
                            v = this.defaultValue;
                        } else {
                            v = convert(lookupResult);
                        }
                    }

                    this.cachedValue = v;
                    this.cachedGeneration = g0;
                }
            }
        }

        return this.cachedValue;
    }

    public static void init(Context context) {

        if (FlagValue.context == null) {

            Object lock = FlagValue.initLock;

            synchronized (lock) {
                if (FlagValue.context == null) {
                    synchronized (lock) {
                        FlagsContextBase cxt = FlagValue.context;
                        Context pContext = context.getApplicationContext();

                        if (pContext != null) {
                            context = pContext;
                        }

                        // recreate only when missing or bound to another context
                        if (cxt == null || cxt.getContext() != context) {

                            ContentProviderStore.clearCache();

                            SharedPrefsStore.clearCache();

                            FallbackStore.clearCache();

                            FlagsSource source = ValueWrappers.memoize(new OverridesLoader(context));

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
