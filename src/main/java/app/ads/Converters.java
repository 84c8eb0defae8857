package app.ads;

/** The converter that {@link ViewportMetrics#CONVERTER} names; it holds no state. */
public final class Converters implements Factory {
    public static final Converters INSTANCE = new Converters();
}
