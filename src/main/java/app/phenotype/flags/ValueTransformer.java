package app.phenotype.flags;

/**
 * Turns the text of an object flag into its value; null for text it cannot read.
 */
public interface ValueTransformer {
    Object transform(String value);
}
