package app.ads;

/** A listener that SetSupplier pairs with the default executor when the settings JSON is there. */
public interface SessionTarget {
}
