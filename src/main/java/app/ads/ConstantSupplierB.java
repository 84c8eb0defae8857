/*
 * Shared Supplier singleton with no members of its own; use INSTANCE.
 */
package app.ads;

public final class ConstantSupplierB implements Supplier {
    public static final ConstantSupplierB INSTANCE = new ConstantSupplierB();
}
