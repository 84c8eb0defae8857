package app.ads;

/** The order that IntegerOrder gives every pair: none, so a stable sort keeps the input order. */
public final class OrderingConfig {
    public static final int DEFAULT_ORDER = 0;
}
