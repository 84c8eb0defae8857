package app.ads;

/** The one instance that TypeRegistryHolder holds. */
public final class Av2Supplier {
}
