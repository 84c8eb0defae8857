package app.phenotype.flags;

/**
 * Constructor token of MapEntryIterator; it carries nothing.
 */
public final class MapEntryIteratorToken {
}
