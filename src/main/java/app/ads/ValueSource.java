package app.ads;

/**
 * The side of a mediation adapter that hears back from it (its status or event listener), which a
 * ValueBundle pairs with the adapter under the adapter's name.
 */
public interface ValueSource {
}
