package app.phenotype.flags;

/**
 * A source of flag values by name; null when it holds no value for the name.
 */
public interface StringValue {
    Object getString(String name);
}
