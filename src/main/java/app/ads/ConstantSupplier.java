/*
 * Shared Supplier singleton with no members of its own; use INSTANCE.
 */
package app.ads;

public final class ConstantSupplier implements Supplier {
    public static final ConstantSupplier INSTANCE = new ConstantSupplier();
}
