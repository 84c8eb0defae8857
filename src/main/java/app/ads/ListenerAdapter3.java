package app.ads;

/** A listener that ServiceProvider and SupplierFactory pair with the utility executor. */
public final class ListenerAdapter3 {
}
