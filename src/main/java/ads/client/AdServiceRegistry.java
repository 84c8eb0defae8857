package ads.client;

import app.ads.Flag;
import app.ads.FlagRegistry;
import app.ads.FlagSource;
import app.ads.FlagsPrefs;

/**
 * Holds three shared singletons, reachable through static accessors of the
 * single {@code INSTANCE}.
 *
 * @see FlagRegistry
 * @see FlagSource
 * @see FlagsPrefs
 */
public final class AdServiceRegistry {
    public final FlagRegistry flagRegistry;
    public final FlagSource flagSource;
    public final FlagsPrefs flagsPrefs;
    /**
     * Created during class initialization. The static accessors always read this instance, even if
     * other instances are constructed.
     */
    public static final AdServiceRegistry INSTANCE = new AdServiceRegistry();

    /**
     * All three objects are created eagerly, before any accessor is called.
     */
    public AdServiceRegistry() {
        FlagRegistry flagRegistry = new FlagRegistry();
        FlagsPrefs flagsPrefs = new FlagsPrefs();
        FlagSource flagSource = new FlagSource();
        this.flagRegistry = flagRegistry;
        this.flagsPrefs = flagsPrefs;
        this.flagSource = flagSource;
    }

    public static AdServiceRegistry getInstance() {
        return INSTANCE;
    }

    /** The current value of the flag in the flag store. */
    public Object get(Flag flag) {
        return flagSource.get(flag);
    }

    /** Returns the shared {@link FlagRegistry}. */
    public static FlagRegistry getFlagRegistry() {
        return INSTANCE.flagRegistry;
    }

    /** Returns the shared {@link FlagSource}. */
    public static FlagSource getFlagSource() {
        return INSTANCE.flagSource;
    }

    /** Returns the shared {@link FlagsPrefs}. */
    public static FlagsPrefs getFlagsPrefs() {
        return INSTANCE.flagsPrefs;
    }
}
