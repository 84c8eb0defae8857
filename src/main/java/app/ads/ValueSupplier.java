/*
 * Returns the wrapped AppSettings' value as it is at each call to get.
 */
package app.ads;

public final class ValueSupplier implements Provider3 {
    public final AppSettings source;

    public ValueSupplier(AppSettings source) {
        this.source = source;
    }

    @Override
    public Object get() {
        return source.get();
    }
}
