package app.ads;

/**
 * The timer that PairSupplier pairs with the clock; its provider hands one on.
 */
public final class Timer {
}
