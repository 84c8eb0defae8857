package app.ads;

/** Holds the shared instance. */
public final class Singletons implements Marker {
    public static final Singletons INSTANCE = new Singletons();
}
