package app.analytics2;

/**
 * Loads a flag's current value (FlagValue's loader).
 */
public interface Supplier {
    Object loadValue();
}
