package app.phenotype.flags;

/**
 * Constructor token of the list accessors; it carries nothing.
 */
public final class MemoryAccessorToken {
}
