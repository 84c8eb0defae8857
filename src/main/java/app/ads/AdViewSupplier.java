package app.ads;

/** The object that ViewProviderFactory makes anew on each call. */
public final class AdViewSupplier {
}
