package app.ads;

/** The value that ProvidedValueFactory makes anew on each get. */
public final class ProvidedValue {
}
