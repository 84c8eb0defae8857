/*
 * A source of one value of type T, read through get; Log2 wraps one to compute its value only
 * once.
 */
package app.phenotype.flags;

public interface ValueSupplier<T> {
    T get();
}
