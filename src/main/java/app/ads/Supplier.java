package app.ads;

/** The type of the shared stateless singletons that callers hand around as suppliers (ConstantSupplier and the like). */
public interface Supplier {
}
