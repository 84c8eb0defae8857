/*
 * Wraps the source's value in a new SchemaBundleSupplier on every get.
 */
package app.ads;

public final class DataWrapSupplier implements Provider3 {
    public final Provider2 source;

    public DataWrapSupplier(Provider2 source) {
        this.source = source;
    }

    @Override
    public Object get() {
        // The source must return a NamedValue, or the cast fails.
        NamedValue holder = (NamedValue) source.get();
        return new SchemaBundleSupplier(holder);
    }
}
