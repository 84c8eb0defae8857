package app.phenotype.flags;

/**
 * The process-wide cache that flags hold, with the factory of its values.
 */
public final class ValueCache {
    public final DefaultFactory factory;
    public final Object values;

    public ValueCache(DefaultFactory factory, Object values) {
        this.factory = factory;
        this.values = values;
    }
}
