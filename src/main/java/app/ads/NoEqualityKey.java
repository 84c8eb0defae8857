/*
 * A key type whose equals and hashCode both throw NullPointerException, so it cannot be compared
 * or stored in hash-based collections.
 */
package app.ads;

public final class NoEqualityKey {
    public static final Supplier DEFAULT_HANDLER = ConstantSupplierB.INSTANCE;

    @Override
    public boolean equals(Object other) {
        throw null;
    }

    @Override
    public int hashCode() {
        throw null;
    }
}
