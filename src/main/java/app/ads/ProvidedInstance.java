package app.ads;

/** What ObjectFactory makes anew on each get. */
public final class ProvidedInstance {
}
